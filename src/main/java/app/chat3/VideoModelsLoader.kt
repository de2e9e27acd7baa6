/*
 * Fetches the video model catalog, publishes it on the owner as a ReadyState and selects a model
 * again, keeping the current selection when the catalog still contains it. Failures that
 * owner.handler does not accept become a FailedState with a fallback message.
 */
package app.chat3

import app.ui.ApiHelpers

class VideoModelsLoader(private val owner: ModelSelector) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ModelSelector.refresh builds (a trailing continuation). */
    constructor(owner: ModelSelector, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val catalog = ApiHelpers.fetchVideoModels(owner.api)
            owner.state.value = app.chat2.ReadyState(catalog)
            val selected = owner.selectedModelId.value
            @Suppress("UNCHECKED_CAST")
            val models = catalog.models as List<VideoModel>
            // Example: selected "b" with models a and b picks "b"; if "b" is gone it falls back to
            // "a"; an empty list gives "".
            val video = models.firstOrNull { it.videoId == selected }?.videoId
                        ?: models.firstOrNull()?.videoId
                        .orEmpty()
            owner.selectModel(video, false)
        }
                                    catch (e: Exception) {
            // handler receives the exception cast result; true leaves the state as it was.
            if (!(owner.handler.invoke(e) as Boolean)) {
                owner.state.value = app.chat2.FailedState(e.message ?: "Could not load video models.")
            }
        }
    }
}
