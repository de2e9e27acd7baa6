/*
 * Markdown list item value holding whether it is ordered, its number, its nesting depth and its
 * text, with equality and hashing over all four fields.
 */
package app.chat4;

import kotlin.jvm.internal.Intrinsics;

public final class ListItem implements MarkdownBlock {
    public final boolean ordered;
    public final int number;
    public final int depth;
    public final String text;

    /**
     * The argument order (number, depth, text, ordered) differs from the field order, so callers
     * must pass the boolean last.
     */
    public ListItem(int i, int i2, String text, boolean z) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.ordered = z;
        this.number = i;
        this.depth = i2;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItem)) {
            return false;
        }
        ListItem listItem = (ListItem) obj;
        if (this.ordered != listItem.ordered) {
            return false;
        }
        if (this.number != listItem.number) {
            return false;
        }
        if (this.depth != listItem.depth) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, listItem.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the ordered flag's hash times 31, folds in number and then depth through
        // n.j_2.a with multiplier 31, and adds the text hash last. It uses the same four fields as
        // equals.
        int i = Boolean.hashCode(this.ordered) * 31;
        int a = n.j_2.a(this.number, i, 31);
        int a2 = n.j_2.a(this.depth, a, 31);
        return this.text.hashCode() + a2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Item(ordered=");
        sb.append(this.ordered);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", depth=");
        sb.append(this.depth);
        sb.append(", text=");
        // The item prints under the name Item, not ListItem.
        return B.p_2.k(sb, this.text, ")");
    }
}
