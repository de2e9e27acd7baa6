package app.chat3;

import java.util.List;

import app.lang.Checks;

public final class SyncDelta {
    public final List threads;
    public final List deletedThreads;
    public final Object nextCursor;
    public final List deletedMessages;

    /**
     * The second argument becomes nextCursor and is not null-checked. The other three lists must
     * be non-null.
     */
    public SyncDelta(List list, List list2, List list3, List list4) {
        Checks.checkNotNullParameter(list, "threads");
        Checks.checkNotNullParameter(list3, "deletedThreads");
        Checks.checkNotNullParameter(list4, "deletedMessages");
        this.threads = list;
        this.nextCursor = list2;
        this.deletedThreads = list3;
        this.deletedMessages = list4;
    }
}
