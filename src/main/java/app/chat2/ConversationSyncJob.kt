package app.chat2

import app.chat3.Attachment
import app.chat3.ConversationInfo
import app.ui.ApiHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Write the finished assistant reply into the stored thread, then reload the
 * thread's messages and, for the active account, its thread list on the main thread.
 */
internal suspend fun ChatViewModel.syncConversation(
    conversationId: String,
    assistantId: Long,
    completedText: Ref.ObjectRef<String>,
    completedMetadata: Ref.ObjectRef<String>,
    completedAttachment: Ref.ObjectRef<Attachment?>,
    activeAccountId: String,
) {
    // If the thread was deleted meanwhile, skip the writes but still reload its messages below.
    if (chatStore.getThread(conversationId) != null) {
        chatStore.updateContent(assistantId, completedText.element, "", completedMetadata.element)
        completedAttachment.element?.let { given ->
            chatStore.updateAttachments(assistantId, ApiHelpers.singleList(given), completedMetadata.element)
        }
        chatStore.touchThread(conversationId)
    }
    val messages = chatStore.getMessages(conversationId)
    val threads = if (getAccountId() == activeAccountId) chatStore.listThreads(activeAccountId, searchQuery.value) else emptyList<ConversationInfo>()
    // Skip the UI refresh if another account became active while this ran.
    if (getAccountId() == activeAccountId) {
        // Composer state is UI state, so it is reset on the main dispatcher.
        withContext(Dispatchers.Main) {
            resetComposerState(threads, conversationId, messages)
        }
    }
}
