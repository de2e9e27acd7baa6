/*
 * Stream event carrying one chunk of reasoning text. Two events are equal when their text matches.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class ReasoningPart implements StreamEvent {
    public final String text;

    public ReasoningPart(String text) {
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReasoningPart)) {
            return false;
        }
        ReasoningPart reasoningPart = (ReasoningPart) other;
        if (!Intrinsics.areEqual(this.text, reasoningPart.text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // text is dereferenced, so hashing a ReasoningPart built with null throws.
        return this.text.hashCode();
    }

    public final String toString() {
        // The label prints as Reasoning and the field as value, not as the class and field names.
        return B.p_2.k(new StringBuilder("Reasoning(value="), this.text, ")");
    }
}
