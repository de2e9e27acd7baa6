/*
 * Summary of a finished stream: whether it completed, optional prompt and completion token counts,
 * an optional finish reason, and an optional NovaRoute. Every field takes part in equality,
 * including the nested route, which compares by its own model and explanation. Nullable fields are
 * compared with Intrinsics.areEqual, so two results that both lack a value still match.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class StreamResult {
    public final boolean completed;
    public final Integer completionTokens;
    public final String finishReason;
    public final Integer promptTokens;
    /**
     * Nullable route. When it is present its own equals and hashCode are used.
     */
    public final NovaRoute route;

    /**
     * The arguments are stored unchecked. The counts are boxed Integers so that a missing count
     * stays null instead of becoming 0.
     */
    public StreamResult(boolean completed, Integer promptTokens, Integer completionTokens, String finishReason, NovaRoute route) {
        this.completed = completed;
        this.promptTokens = promptTokens;
        this.completionTokens = completionTokens;
        this.finishReason = finishReason;
        this.route = route;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamResult)) {
            return false;
        }
        StreamResult streamResult = (StreamResult) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.completed != streamResult.completed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promptTokens, streamResult.promptTokens)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionTokens, streamResult.completionTokens)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finishReason, streamResult.finishReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.route, streamResult.route)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Worked example: completed true with every other field null gives Boolean.hashCode(true)
        // * 31 * 31 * 31 * 31, each null step adding 0 before the next multiply.
        int completedHash = Boolean.hashCode(this.completed) * 31;
        int promptHash = (completedHash + (this.promptTokens == null ? 0 : this.promptTokens.hashCode())) * 31;
        int completionHash = (promptHash + (this.completionTokens == null ? 0 : this.completionTokens.hashCode())) * 31;
        int finishHash = (completionHash + (this.finishReason == null ? 0 : this.finishReason.hashCode())) * 31;
        // The route is added last without a multiply, and a null route adds 0.
        return finishHash + (this.route != null ? this.route.hashCode() : 0);
    }

    public final String toString() {
        return "StreamResult(completed=" + this.completed + ", promptTokens=" + this.promptTokens + ", completionTokens=" + this.completionTokens + ", finishReason=" + this.finishReason + ", route=" + this.route + ")";
    }
}
