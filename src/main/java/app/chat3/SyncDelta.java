/*
 * Batch of sync changes: planned threads and messages, plus ids of deleted threads and references
 * to deleted messages.
 */
package app.chat3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SyncDelta {
    public final List<PlannedThread> threads;
    public final List<String> deletedThreads;
    public final List<PlannedMessage> messages;
    public final List<MessageRef> deletedMessages;

    /**
     * The second argument becomes messages and is not null-checked. The other three lists must
     * be non-null.
     */
    public SyncDelta(List threads, List messages, List deletedThreads, List deletedMessages) {
        Intrinsics.checkNotNullParameter(threads, "threads");
        Intrinsics.checkNotNullParameter(deletedThreads, "deletedThreads");
        Intrinsics.checkNotNullParameter(deletedMessages, "deletedMessages");
        // All four lists are kept by reference, so any later change the caller makes to them shows
        // through.
        this.threads = threads;
        this.messages = messages;
        this.deletedThreads = deletedThreads;
        this.deletedMessages = deletedMessages;
    }
}
