/*
 * One page of a sync pull: the cursor the server reached, whether more pages follow, the changed
 * threads and message deltas, and optional usage data. ConversationSyncJob reads threads as
 * RemoteThread items and messages as MessageDelta items. It stores the larger of this cursor and
 * the saved one, so an older page never lowers the saved cursor.
 */
package app.chat3;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PullPage {
    public final long cursor;
    public final boolean hasMore;
    public final ArrayList messages;
    public final ArrayList threads;
    /**
     * May be null; equals compares it null-safely and hashCode counts a null as 0.
     */
    public final SyncUsage usage;

    public PullPage(long cursor, boolean hasMore, ArrayList threads, ArrayList messages, SyncUsage usage) {
        this.cursor = cursor;
        this.hasMore = hasMore;
        this.threads = threads;
        this.messages = messages;
        this.usage = usage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PullPage)) {
            return false;
        }
        PullPage pullPage = (PullPage) obj;
        // The lists compare element by element through ArrayList.equals, so item order matters and
        // each item's own equals decides.
        return this.cursor == pullPage.cursor && this.hasMore == pullPage.hasMore && this.threads.equals(pullPage.threads) && this.messages.equals(pullPage.messages) && Intrinsics.areEqual(this.usage, pullPage.usage);
    }

    @Override
    public final int hashCode() {
        int d = B.p_2.d(Long.hashCode(this.cursor) * 31, 31, this.hasMore);
        int hashCode = (this.messages.hashCode() + ((this.threads.hashCode() + d) * 31)) * 31;
        SyncUsage syncUsage = this.usage;
        return hashCode + (syncUsage == null ? 0 : syncUsage.hashCode());
    }

    @Override
    public final String toString() {
        long j = this.cursor;
        boolean z = this.hasMore;
        ArrayList arrayList = this.threads;
        ArrayList arrayList2 = this.messages;
        SyncUsage syncUsage = this.usage;
        StringBuilder stringBuilder = new StringBuilder("PullPage(cursor=");
        stringBuilder.append(j);
        stringBuilder.append(", hasMore=");
        stringBuilder.append(z);
        stringBuilder.append(", threads=");
        stringBuilder.append(arrayList);
        stringBuilder.append(", messages=");
        stringBuilder.append(arrayList2);
        stringBuilder.append(", usage=");
        stringBuilder.append(syncUsage);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
