/*
 * Finishes a streamed reply: it cancels and joins the job filling the buffers, saves the text,
 * reasoning and status to chatStore, then reloads the account's messages and hands them to
 * applyResultJob on the main thread.
 */
package app.chat2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.streamFinishCoroutine(
    onComplete: Job,
    buffer: StringBuilder,
    reasoningBuilder: StringBuilder,
    status: Ref.ObjectRef<String>,
    errorMessage: Ref.ObjectRef<String?>,
    accountId: String,
    chatId: Long
) {
    onComplete.cancelAndJoin()
    // Read the buffer only after the job has been cancelled and joined.
    val finalText = synchronized(buffer) { buffer.toString() }
    // An error with no text is either removed when the user stopped it, deleting from this message
    // on, or saved with the error message as its content.
    if (status.element == "error" && finalText.isEmpty()) {
        if (errorMessage.element == "Stopped.") chatStore.deleteMessagesFrom(accountId, chatId)
        else chatStore.updateContent(chatId, (errorMessage.element ?: "Error"), "", "error")
    } else {
        // The reasoning text is guarded by the lock of the main buffer.
        val finalReasoning = synchronized(buffer) { reasoningBuilder.toString() }
        chatStore.updateContent(chatId, finalText, finalReasoning, status.element)
    }
    // Touches the thread and refreshes search only while an account is signed in.
    if (getAccountId() != null) {
        chatStore.touchThread(accountId)
        refreshSearchResults()
    }
    val persisted = chatStore.getMessages(accountId)
    withContext(Dispatchers.Main) {
        applyResultJob(accountId, persisted, status, errorMessage)
    }
}
