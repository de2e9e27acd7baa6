/*
 * Immutable value describing one sync run: whether it was skipped, which threads changed or were
 * deleted, how many threads and messages were pushed, an optional issue text, a waiting count and
 * optional usage. Equality and hashing cover all eight fields.
 */
package app.chat3;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/** Outcome of one sync run. */
public final class SyncResult {
    public final boolean skipped;
    public final Set changedThreads;
    public final Set deletedThreads;
    public final int pushedThreads;
    public final int pushedMessages;
    public final String issue;
    public final int waiting;
    public final SyncUsage usage;

    /**
     * Always builds a skipped result with zero counts and null issue and usage. Bit 2 replaces
     * changed with SetsKt.emptySet(), and bit 4 replaces deleted.
     */
    public SyncResult(LinkedHashSet changed, LinkedHashSet deleted, int mask) {
        // Example: new SyncResult(a, b, 2) keeps b as deletedThreads but replaces a. Mask 6
        // ignores both arguments, so both may even be null.
        this(true, (mask & 2) != 0 ? SetsKt.emptySet() : changed, (mask & 4) != 0 ? SetsKt.emptySet() : deleted, 0, 0, null, 0, null);
    }

    public SyncResult(boolean skipped, Set changedThreads, Set deletedThreads, int pushedThreads, int pushedMessages, String issue, int waiting, SyncUsage usage) {
        // The set checks run before any field is assigned, so a null set fails construction
        // outright; issue and usage may be null.
        Intrinsics.checkNotNullParameter(changedThreads, "changedThreads");
        Intrinsics.checkNotNullParameter(deletedThreads, "deletedThreads");
        this.skipped = skipped;
        this.changedThreads = changedThreads;
        this.deletedThreads = deletedThreads;
        this.pushedThreads = pushedThreads;
        this.pushedMessages = pushedMessages;
        this.issue = issue;
        this.waiting = waiting;
        this.usage = usage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of another class is never equal, even with matching contents.
        if (!(obj instanceof SyncResult)) {
            return false;
        }
        SyncResult syncResult = (SyncResult) obj;
        return this.skipped == syncResult.skipped && Intrinsics.areEqual(this.changedThreads, syncResult.changedThreads) && Intrinsics.areEqual(this.deletedThreads, syncResult.deletedThreads) && this.pushedThreads == syncResult.pushedThreads && this.pushedMessages == syncResult.pushedMessages && Intrinsics.areEqual(this.issue, syncResult.issue) && this.waiting == syncResult.waiting && Intrinsics.areEqual(this.usage, syncResult.usage);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31, and issue and usage contribute 0 when null.
        int countsHash = ((((((Boolean.hashCode(this.skipped) * 31) + this.changedThreads.hashCode()) * 31) + this.deletedThreads.hashCode()) * 31) + Integer.hashCode(this.pushedThreads)) * 31;
        String issue = this.issue;
        int waitingHash = n.j_2.a(this.waiting, (((countsHash + Integer.hashCode(this.pushedMessages)) * 31) + (issue == null ? 0 : issue.hashCode())) * 31, 31);
        SyncUsage usage = this.usage;
        return waitingHash + (usage != null ? usage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SyncResult(skipped=" + this.skipped + ", changedThreads=" + this.changedThreads + ", deletedThreads=" + this.deletedThreads + ", pushedThreads=" + this.pushedThreads + ", pushedMessages=" + this.pushedMessages + ", issue=" + this.issue + ", waiting=" + this.waiting + ", usage=" + this.usage + ")";
    }
}
