package app.chat2

import app.chat3.Changed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handlePendingAction(owner: ChatViewModel, changed: Changed) {
    owner.refreshSearchResults()
    // Nothing is done without an open chat or while busy.
    val key = owner.getChatTitle() ?: return
    if (owner.isBusy()) return
    when {
        // Deletion is checked first, so an id in both lists is cleared rather than reloaded.
        key in changed.result.deletedThreads -> withContext(Dispatchers.Main) {
            clearPendingAction(owner)
        }
        key in changed.result.changedThreads -> {
            val messages = owner.chatStore.getMessages(key)
            withContext(Dispatchers.Main) {
                ImageSaver(owner, key, messages)
            }
        }
    }
}
