/*
 * Wraps one SyncResult as a SessionEvent, with equality, hashing and text all delegated to that
 * result.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sync event carrying a changed result.
 */
public final class Changed implements SessionEvent {

    public final SyncResult result;

    public Changed(SyncResult result) {
        this.result = result;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Changed)) {
            return false;
        }
        Changed other = (Changed) o;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equal results give equal hashes because both equals and hashCode go only through result.
        return this.result.hashCode();
    }

    public final String toString() {
        return "Changed(result=" + this.result + ")";
    }
}
