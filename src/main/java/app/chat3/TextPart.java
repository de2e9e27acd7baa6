/*
 * Stream event carrying one chunk of answer text. Two events are equal when their text matches.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class TextPart implements StreamEvent {
    public final String value;

    public TextPart(String value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextPart)) {
            return false;
        }
        TextPart textPart = (TextPart) other;
        if (!Intrinsics.areEqual(this.value, textPart.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // value is dereferenced, so a TextPart holding null throws when hashed.
        return this.value.hashCode();
    }

    public final String toString() {
        // Prints as Text(value=...), not under the class name.
        return B.p_2.k(new StringBuilder("Text(value="), this.value, ")");
    }
}
