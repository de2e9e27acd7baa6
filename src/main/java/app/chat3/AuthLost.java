/*
 * Session event that carries the ChatException which ended authentication; two events are equal
 * when their errors are equal.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class AuthLost implements SessionEvent {
    public final ChatException error;

    public AuthLost(ChatException chatException) {
        this.error = chatException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthLost)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((AuthLost) obj).error);
    }

    /**
     * Calls error.hashCode() directly, so hashing needs a non-null error, even though equals
     * accepts a null one.
     */
    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthLost(error=" + this.error + ")";
    }
}
