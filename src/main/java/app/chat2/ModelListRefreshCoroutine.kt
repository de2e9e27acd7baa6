package app.chat2

import app.chat3.ChatMessage
import remote.SyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.modelRefreshCoroutine(accountId: String, message: ChatMessage) {
    try {
        if (message.role == "assistant") {
            // Only assistant messages record a sync timestamp and request an early poll.
            withContext(Dispatchers.IO) { setSyncTimestamp(accountId, message) }
            SyncManager.pollSoon(syncManager)
        }
        val map = withContext(Dispatchers.IO) { loadAttachments(accountId) }
        setAttachedFiles(map)
        sendPrompt(accountId)
    } finally {
        // Cleared even when loading fails or is cancelled.
        setSearching(false)
    }
}

/** The job regenerating (DispatchAction kind 10) launches, in the form Java builds it (trailing continuation unused). */
class ModelListRefreshCoroutine(
    private val threadId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val viewModel: ChatViewModel,
    private val message: app.chat3.ChatMessage,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.modelRefreshCoroutine(threadId, message)
    }
}
