package app.chat2

import app.chat3.Changed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handlePendingAction(owner: ChatViewModel, changed: Changed) {
    owner.refreshSearchResults()
    // Nothing is done without an open chat or while busy.
    val key = owner.getOpenThreadId() ?: return
    if (owner.isBusy()) return
    when {
        // Deletion is checked first, so an id in both lists is cleared rather than reloaded.
        key in changed.result.deletedThreads -> withContext(Dispatchers.Main) {
            // The open thread was deleted elsewhere: it closes.
            owner.setOpenThreadId(null)
            owner.setThreadMessages(emptyList())
        }
        key in changed.result.changedThreads -> {
            val messages = owner.chatStore.getMessages(key)
            withContext(Dispatchers.Main) {
                // Shown only while the same thread is still open.
                @Suppress("UNCHECKED_CAST") if (owner.getOpenThreadId() == key) owner.setThreadMessages(messages as List<app.chat3.ChatMessage>)
            }
        }
    }
}

/** The job a sync change (ChatFlowHandler) runs, in the form Java builds it (trailing continuation unused). */
class PendingActionHandler(
    private val viewModel: ChatViewModel,
    private val event: app.chat3.SessionEvent,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        handlePendingAction(viewModel, event as app.chat3.Changed)
    }
}
