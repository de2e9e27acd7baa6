package app.chat2

import app.chat3.ChatMessage
import remote.SyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reload the pending and attached files for a conversation off the main thread,
 * then ask the poller to run soon.
 */
internal suspend fun ChatViewModel.refreshMemories(conversationId: String, message: ChatMessage) {
    // Both file lists are read on IO but set here, one after the other; the poller is nudged only
    // after both are updated.
    val item = withContext(Dispatchers.IO) { persistAttachments(conversationId, message) }
    setPendingFiles(item)
    val messages = withContext(Dispatchers.IO, LoadAttachmentsById(this, conversationId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<ChatMessage>)
    setThreadMessages(messages)
    SyncManager.pollSoon(syncManager)
}

/** The job editing the last prompt (DispatchAction kind 13) launches, in the form Java builds it (trailing continuation unused). */
class MemoryRefreshJob(
    private val threadId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val viewModel: ChatViewModel,
    private val message: app.chat3.ChatMessage,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.refreshMemories(threadId, message)
    }
}
