package app.chat2

import app.chat3.SpeechViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun selectModel(owner: ChatViewModel, modelId: String) {
    val (conversationInfo, files) =
        withContext(Dispatchers.IO) { ThreadLoader(owner, modelId) }
    if (conversationInfo != null) {
        owner.setChatTitle(modelId)
        owner.setAttachedFiles(files)
        owner.setStatusMessage(null)
        owner.setDraftInput("")
        owner.setPendingFiles(emptyList())
        // The thread's model is adopted only if the model list is empty or contains it; otherwise
        // the current selection stays.
        val fallbackModel = conversationInfo.modelId.takeIf { resolvedModelId ->
            owner.getModels().isEmpty() || owner.getModels().any { it.id == resolvedModelId }
        }
        if (fallbackModel != null) {
            owner.setSelectedModel(fallbackModel)
            owner.preferences.prefs.edit().putString("model", fallbackModel).apply()
        }
        if (owner.findSelectedModel()?.kind == "tts") {
            SpeechViewModel.start(owner.transcriber, owner.getSelectedModel())
        }
    }
}
