/*
 * A StreamEvent carrying the reason a stream ended, compared and hashed by reason alone.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class Finished implements StreamEvent {
    public final String reason;

    public Finished(String reason) {
        this.reason = reason;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Finished)) return false;
        return Intrinsics.areEqual(this.reason, ((Finished) other).reason);
    }

    /**
     * reason must be non-null here: a null reason makes hashCode throw NullPointerException,
     * although equals accepts it.
     */
    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Finished(reason=");
        builder.append(this.reason);
        builder.append(')');
        return builder.toString();
    }
}
