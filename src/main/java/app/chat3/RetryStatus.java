/*
 * Stream event carrying a human-readable retry message. Two events are equal when their message
 * matches.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class RetryStatus implements StreamEvent {
    public final String message;

    public RetryStatus(String message) {
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetryStatus)) {
            return false;
        }
        RetryStatus retryStatus = (RetryStatus) other;
        if (!Intrinsics.areEqual(this.message, retryStatus.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // message is dereferenced, so a RetryStatus created with null throws when hashed.
        return this.message.hashCode();
    }

    public final String toString() {
        // Prints as RetryStatus(message=...) with the raw message text.
        return B.p_2.k(new StringBuilder("RetryStatus(message="), this.message, ")");
    }
}
