/*
 * StreamEvent for a failed run, holding the message, an error code and a flag for whether
 * continuation was exhausted.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class RunFailure implements StreamEvent {
    public final String message;
    public final String code;
    public final boolean continuationExhausted;

    public RunFailure(String message, String code, boolean continuationExhausted) {
        this.message = message;
        this.code = code;
        this.continuationExhausted = continuationExhausted;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RunFailure)) return false;
        RunFailure failure = (RunFailure) other;
        if (!Intrinsics.areEqual(this.message, failure.message)) return false;
        if (!Intrinsics.areEqual(this.code, failure.code)) return false;
        return this.continuationExhausted == failure.continuationExhausted;
    }

    public final int hashCode() {
        // message.hashCode is called directly, so a null message makes hashCode throw; code goes
        // through B.p_2.c and the flag's hash is added last.
        int result = B.p_2.c(this.message.hashCode() * 31, 31, this.code);
        return Boolean.hashCode(this.continuationExhausted) + result;
    }

    public final String toString() {
        // Opens with Failure and not the class name, so the output reads Failure(message=...,
        // code=..., continuationExhausted=...).
        StringBuilder builder = new StringBuilder("Failure(message=");
        builder.append(this.message);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", continuationExhausted=");
        builder.append(this.continuationExhausted);
        builder.append(')');
        return builder.toString();
    }
}
