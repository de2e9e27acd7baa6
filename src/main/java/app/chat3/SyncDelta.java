package app.chat3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SyncDelta {
    public final List<PlannedThread> threads;
    public final List<String> deletedThreads;
    public final List<PlannedMessage> nextCursor;
    public final List<MessageRef> deletedMessages;

    /**
     * The second argument becomes nextCursor and is not null-checked. The other three lists must
     * be non-null.
     */
    public SyncDelta(List list, List list2, List list3, List list4) {
        Intrinsics.checkNotNullParameter(list, "threads");
        Intrinsics.checkNotNullParameter(list3, "deletedThreads");
        Intrinsics.checkNotNullParameter(list4, "deletedMessages");
        this.threads = list;
        this.nextCursor = list2;
        this.deletedThreads = list3;
        this.deletedMessages = list4;
    }
}
