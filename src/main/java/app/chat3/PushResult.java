/*
 * Outcome of a sync push: the items the server rejected, the ids of conversations it reports as
 * deleted, and optional usage data.
 */
package app.chat3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PushResult {
    public final List<String> deletedConversations;
    public final List<Rejection> rejected;
    public final SyncUsage usage;

    /**
     * Rejections come first, then deleted conversation ids. Both lists must be non-null because
     * equals and hashCode call them directly, while usage may be null.
     */
    public PushResult(List rejected, List deletedConversations, SyncUsage usage) {
        this.rejected = rejected;
        this.deletedConversations = deletedConversations;
        this.usage = usage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushResult)) {
            return false;
        }
        PushResult pushResult = (PushResult) obj;
        return this.rejected.equals(pushResult.rejected) && this.deletedConversations.equals(pushResult.deletedConversations) && Intrinsics.areEqual(this.usage, pushResult.usage);
    }

    @Override
    public final int hashCode() {
        // The hash is (31·h(rejected) + h(deleted))·31 + h(usage), with a null usage counting as
        // 0.
        int hashCode = this.rejected.hashCode() * 31;
        int hashCode2 = (this.deletedConversations.hashCode() + hashCode) * 31;
        SyncUsage syncUsage = this.usage;
        return hashCode2 + (syncUsage == null ? 0 : syncUsage.hashCode());
    }

    @Override
    public final String toString() {
        return "PushResult(rejected=" + this.rejected + ", deletedConversations=" + this.deletedConversations + ", usage=" + this.usage + ")";
    }
}
