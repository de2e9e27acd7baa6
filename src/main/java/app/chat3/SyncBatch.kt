package app.chat3

/**
 * One push round planned by SyncEngine, applied by ActionTask case 2 before anything is uploaded:
 * threads whose metadata digest already matches (metaSynced) and messages whose digest matches
 * (alreadySynced) or that are too large to upload (tooLarge, with a "!" digest) are marked synced.
 */
data class SyncBatch(
    @JvmField val plannedThreads: List<PlannedThread>,
    @JvmField val plannedMessages: List<PlannedMessage>,
    @JvmField val pendingThreads: List<String>,
    @JvmField val deletedMessages: List<MessageRef>,
    @JvmField val metaSynced: List<ThreadMark>,
    @JvmField val alreadySynced: List<MessageMark>,
    @JvmField val tooLarge: List<MessageMark>,
    @JvmField val skipped: Int,
)

/**
 * What one pushed chunk achieved, applied by ActionTask case 3: the accepted threads and messages
 * are marked synced, the deletes that were sent are cleared, and threads the server removed on its
 * own (removedByServer) are deleted locally.
 */
data class PushOutcome(
    @JvmField val syncedThreads: List<ThreadMark>,
    @JvmField val syncedMessages: List<MessageMark>,
    @JvmField val deletedThreads: List<String>,
    @JvmField val deletedMessages: List<MessageRef>,
    @JvmField val removedByServer: List<String>,
    @JvmField val notices: List<String>,
)
