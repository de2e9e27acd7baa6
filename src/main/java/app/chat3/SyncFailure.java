/*
 * Records why one sync attempt failed: the phase it was in, a non-null message, a retry delay and
 * whether authentication was lost. Instances are plain values compared on all four fields.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;


/**
 * Sync failure with retry details.
 */
public final class SyncFailure {

    public final SyncState phase;

    public final String message;

    public final long retryMs;

    public final boolean authLost;

    public SyncFailure(SyncState phase, String message, long retryMs, boolean authLost) {
        // Only message is checked; phase is stored as given.
        Intrinsics.checkNotNullParameter(message, "message");
        this.phase = phase;
        this.message = message;
        this.retryMs = retryMs;
        this.authLost = authLost;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncFailure)) {
            return false;
        }
        SyncFailure other = (SyncFailure) o;
        // phase is compared by reference with !=, not with equals.
        if (this.phase != other.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (this.retryMs != other.retryMs) {
            return false;
        }
        if (this.authLost != other.authLost) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // phase.hashCode() is called directly, so phase must be non-null to hash; authLost is
        // added last without another multiply.
        return Boolean.hashCode(this.authLost) + B.p_2.b(B.p_2.c(this.phase.hashCode() * 31, 31, this.message), 31, this.retryMs);
    }

    public final String toString() {
        return "SyncFailure(phase=" + this.phase + ", message=" + this.message + ", retryMs=" + this.retryMs + ", authLost=" + this.authLost + ")";
    }
}
