/*
 * Bundles a SyncMessage with a digest string and a byte-count style size. All three values must
 * match for two instances to be equal, so the same message with a different digest counts as a
 * separate entry.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class PlannedMessage {
    public final String digest;
    public final SyncMessage message;
    public final long size;

    /**
     * The parameter order (message, digest, size) differs from the field declaration order, so
     * callers must pass the digest second.
     */
    public PlannedMessage(SyncMessage message, String digest, long size) {
        this.message = message;
        this.digest = digest;
        this.size = size;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlannedMessage)) {
            return false;
        }
        PlannedMessage plannedMessage = (PlannedMessage) other;
        if (!Intrinsics.areEqual(this.message, plannedMessage.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.digest, plannedMessage.digest)) {
            return false;
        }
        if (this.size != plannedMessage.size) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // message is dereferenced here and must be non-null. size is folded in last through
        // Long.hashCode, which mixes its high and low 32 bits.
        return B.p_2.c(this.message.hashCode() * 31, 31, this.digest) + Long.hashCode(this.size);
    }

    public final String toString() {
        return "PlannedMessage(message=" + this.message + ", digest=" + this.digest + ", size=" + this.size + ")";
    }
}
