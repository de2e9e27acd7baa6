package app.chat3

import app.ui.ApiHelpers

class VideoModelsLoader(private val owner: ModelSelector) {
    suspend fun run() {
        try {
            val catalog = ApiHelpers.fetchVideoModels(owner.api)
            owner.stateFlow.value = ModelListState.Ready(catalog)
            val selected = owner.videoModelFlow.value
            // Keep the selected model if the catalog still has it, else take the first, else an
            // empty id.
            val video = catalog.models.firstOrNull { it.videoId == selected }?.videoId
                        ?: catalog.models.firstOrNull()?.videoId
                        .orEmpty()
            owner.selectModel(video, persist = false)
        }
                                    catch (e: Exception) {
            // A cancellation leaves the list state unchanged.
            if (!owner.isCancellation(e)) {
                owner.stateFlow.value = ModelListState.Failed(e.message ?: "Could not load video models.")
            }
        }
    }
}
