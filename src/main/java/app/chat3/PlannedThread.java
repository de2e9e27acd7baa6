/*
 * Bundles a SyncThread with a meta string and a titleAt long. All three values must match for
 * equality, so the same thread with a different meta or titleAt is a distinct value.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class PlannedThread {
    public final String meta;
    public final SyncThread thread;
    public final long titleAt;

    /**
     * The arguments are taken in the order (thread, meta, titleAt) and stored unchecked.
     */
    public PlannedThread(SyncThread thread, String meta, long titleAt) {
        this.thread = thread;
        this.meta = meta;
        this.titleAt = titleAt;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlannedThread)) {
            return false;
        }
        PlannedThread plannedThread = (PlannedThread) other;
        if (!Intrinsics.areEqual(this.thread, plannedThread.thread)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, plannedThread.meta)) {
            return false;
        }
        if (this.titleAt != plannedThread.titleAt) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // thread is dereferenced and must be non-null. titleAt is folded in last through
        // Long.hashCode without a trailing multiply.
        return B.p_2.c(this.thread.hashCode() * 31, 31, this.meta) + Long.hashCode(this.titleAt);
    }

    public final String toString() {
        return "PlannedThread(thread=" + this.thread + ", meta=" + this.meta + ", titleAt=" + this.titleAt + ")";
    }
}
