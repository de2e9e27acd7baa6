/*
 * Markdown heading value holding a level and its text, compared, hashed and printed by both
 * fields.
 */
package app.chat4;

import kotlin.jvm.internal.Intrinsics;

public final class Heading implements MarkdownBlock {
    public final int level;
    public final String text;

    public Heading(String text, int i) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.level = i;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Heading)) {
            return false;
        }
        Heading heading = (Heading) obj;
        if (this.level != heading.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, heading.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, level 2 gives 2 * 31 = 62, which is added to the text's hash, so headings
        // equal under equals get the same value.
        int i = Integer.hashCode(this.level) * 31;
        return this.text.hashCode() + i;
    }

    public final String toString() {
        return "Heading(level=" + this.level + ", text=" + this.text + ")";
    }
}
