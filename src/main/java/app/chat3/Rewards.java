/*
 * Immutable snapshot of a user's reward balances and program state, with a redeemability rule plus
 * structural equals, hashCode and toString over all ten fields.
 */
package app.chat3;

import kotlin.collections.SetsKt;
import java.util.List;

public final class Rewards {
    public static final MessageParser Companion = new MessageParser();
    public final boolean free;
    public final long available;
    public final long held;
    public final long redeemed;
    public final double remainingUsd;
    public final double resetUsd;
    public final double reservedUsd;
    public final boolean programAvailable;
    public final String programStatus;
    public final Object notifications;

    public Rewards(boolean free, long available, long held, long redeemed, double remainingUsd, double resetUsd, double reservedUsd, boolean programAvailable, String programStatus, List notifications) {
        this.free = free;
        this.available = available;
        this.held = held;
        this.redeemed = redeemed;
        this.remainingUsd = remainingUsd;
        this.resetUsd = resetUsd;
        this.reservedUsd = reservedUsd;
        this.programAvailable = programAvailable;
        this.programStatus = programStatus;
        this.notifications = notifications;
    }

    /**
     * True only when all five conditions hold: free is set, available is positive, reservedUsd is
     * exactly zero, remainingUsd is below resetUsd, and programStatus is none of the three listed
     * states. Example: free, available 3, reserved 0.0, remaining 2.5, reset 5.0 and status
     * "active" give true; raising remaining to 5.0 gives false.
     */
    public final boolean isRedeemable() {
        return this.free && this.available > 0 && this.reservedUsd == 0.0d && this.remainingUsd < this.resetUsd && !SetsKt.setOf("under_review", "permanently_blocked", "temporarily_suspended").contains(this.programStatus);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Rewards)) return false;
        Rewards other = (Rewards) obj;
        if (this.free != other.free) return false;
        if (this.available != other.available) return false;
        if (this.held != other.held) return false;
        if (this.redeemed != other.redeemed) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode.
        if (Double.compare(this.remainingUsd, other.remainingUsd) != 0) return false;
        if (Double.compare(this.resetUsd, other.resetUsd) != 0) return false;
        if (Double.compare(this.reservedUsd, other.reservedUsd) != 0) return false;
        if (this.programAvailable != other.programAvailable) return false;
        // programStatus and notifications are dereferenced directly here and in hashCode, so both
        // must be non-null.
        if (!this.programStatus.equals(other.programStatus)) return false;
        return this.notifications.equals(other.notifications);
    }

    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, adding the notifications
        // hash last.
        int p0 = Boolean.hashCode(this.free) * 31;
        int p1 = B.p_2.b(B.p_2.b(B.p_2.b(p0, 31, this.available), 31, this.held), 31, this.redeemed);
        int p2 = Double.hashCode(this.remainingUsd);
        int p3 = Double.hashCode(this.resetUsd);
        int p4 = Double.hashCode(this.reservedUsd);
        // The nested sums expand to (((p1 + p2) * 31 + p3) * 31 + p4) * 31, which is the running
        // value before programAvailable and programStatus are mixed in.
        int p6 = B.p_2.c(B.p_2.d((p4 + ((p3 + ((p2 + p1) * 31)) * 31)) * 31, 31, this.programAvailable), 31, this.programStatus);
        return this.notifications.hashCode() + p6;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Rewards(free=");
        sb.append(this.free);
        sb.append(", available=");
        sb.append(this.available);
        sb.append(", held=");
        sb.append(this.held);
        sb.append(", redeemed=");
        sb.append(this.redeemed);
        sb.append(", remainingUsd=");
        sb.append(this.remainingUsd);
        sb.append(", resetUsd=");
        sb.append(this.resetUsd);
        sb.append(", reservedUsd=");
        sb.append(this.reservedUsd);
        sb.append(", programAvailable=");
        sb.append(this.programAvailable);
        sb.append(", programStatus=");
        sb.append(this.programStatus);
        sb.append(", notifications=");
        sb.append(this.notifications);
        sb.append(")");
        return sb.toString();
    }
}
