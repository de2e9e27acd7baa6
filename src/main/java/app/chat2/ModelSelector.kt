/*
 * Loads a stored thread off the main thread and, if it exists, opens it. Its messages are shown,
 * the draft, status and pending files are cleared, its model is selected and saved, and speech
 * starts for a text-to-speech model.
 */
package app.chat2

import app.chat3.ChatMessage
import app.chat3.ConversationInfo
import app.chat3.SpeechViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openThread(owner: ChatViewModel, threadId: String) {
    val loaded = withContext(Dispatchers.IO) { ThreadLoader(owner, threadId, null).k(Unit) as Pair<*, *> }
    val conversationInfo = loaded.first as ConversationInfo?
    @Suppress("UNCHECKED_CAST") val files = loaded.second as List<ChatMessage>
    if (conversationInfo != null) {
        owner.setOpenThreadId(threadId)
        owner.setThreadMessages(files)
        owner.setStatusMessage(null)
        owner.setDraftInput("")
        owner.setPendingFiles(emptyList())
        // Keeps the thread's model when no models are loaded yet or the list contains it. A model
        // missing from the list leaves the current selection as it is.
        val fallbackModel = conversationInfo.model.takeIf { resolvedModelId ->
            owner.getModels().isEmpty() || owner.getModels().any { it.id == resolvedModelId }
        }
        if (fallbackModel != null) {
            owner.setSelectedModel(fallbackModel)
            owner.preferences.prefs.edit().putString("model", fallbackModel).apply()
        }
        if (owner.findSelectedModel()?.kind == "tts") {
            SpeechViewModel.start(owner.speech, owner.getSelectedModel())
        }
    }
}
