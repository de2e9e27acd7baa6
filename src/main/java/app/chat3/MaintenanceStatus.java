/*
 * Records a maintenance lock reported by the server and works out how long remains until
 * reopening. The deadline comes from the server's own clock, while time passed since receipt comes
 * from the local System.nanoTime clock. MessageParser.parseMaintenance builds instances, and
 * remainingNow measures the remaining time against the current nanoTime.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class MaintenanceStatus {
    public final boolean locked;
    public final long serverNow;
    /**
     * Holds a System.nanoTime reading taken at receipt, so it only makes sense compared with other
     * nanoTime readings.
     */
    public final long receivedNanos;
    public final Long reopensAt;

    public MaintenanceStatus(boolean locked, long serverNow, Long reopensAt, long receivedNanos) {
        this.locked = locked;
        this.serverNow = serverNow;
        this.reopensAt = reopensAt;
        this.receivedNanos = receivedNanos;
    }

    public static long remainingNow(MaintenanceStatus status) {
        return status.remainingAt(System.nanoTime());
    }

    // Milliseconds left until reopening, counted from when the status was received.
    public final long remainingAt(long now) {
        long remaining;
        if (!this.locked) {
            remaining = 0;
        } else {
            // Example: serverNow 1000, reopensAt 61000, and now 5,000,000,000 ns after receipt
            // gives 60000 − 5000 = 55000 ms. A negative elapsed time counts as 0, the result never
            // drops below 0, and a null reopensAt gives 0.
            remaining = RangesKt.coerceAtLeast((this.reopensAt != null ? this.reopensAt.longValue() : this.serverNow) - this.serverNow - (RangesKt.coerceAtLeast(now - this.receivedNanos, 0L) / 1000000), 0L);
        }
        return remaining;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaintenanceStatus)) {
            return false;
        }
        MaintenanceStatus status = (MaintenanceStatus) other;
        if (this.locked != status.locked) {
            return false;
        }
        if (this.serverNow != status.serverNow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reopensAt, status.reopensAt)) {
            return false;
        }
        // receivedNanos is part of equality, so two otherwise identical reports received at
        // different moments are not equal.
        return this.receivedNanos == status.receivedNanos;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.locked);
        result = result * 31 + Long.hashCode(this.serverNow);
        result = result * 31 + (this.reopensAt == null ? 0 : this.reopensAt.hashCode());
        return result * 31 + Long.hashCode(this.receivedNanos);
    }

    @Override
    public final String toString() {
        return "MaintenanceStatus(locked=" + this.locked + ", serverNow=" + this.serverNow + ", reopensAt=" + this.reopensAt + ", receivedNanos=" + this.receivedNanos + ")";
    }
}
