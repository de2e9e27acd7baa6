package app.chat2

import app.chat3.ChatMessage
import remote.SyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.modelRefreshCoroutine(threadId: String, message: ChatMessage) {
    try {
        if (message.role == "assistant") {
            // Only an assistant message is deleted, with those after it, and an early poll requested.
            withContext(Dispatchers.IO) { deleteMessagesFrom(threadId, message) }
            SyncManager.pollSoon(syncManager)
        }
        val messages = withContext(Dispatchers.IO) { loadMessages(threadId) }
        setThreadMessages(messages)
        sendPrompt(threadId)
    } finally {
        // Cleared even when loading fails or is cancelled.
        setPreparingSend(false)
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
