/*
 * Loads the preview cache and refreshes models once, reads the video cache state once, then
 * repeats the cache load and model refresh every 30 seconds until the coroutine is cancelled.
 */
package app.chat4

import app.chat2.ChatViewModel
import app.chat3.PreviewCache
import kotlinx.coroutines.delay

internal class StatusPoller(private val previewCache: PreviewCache, private val viewModel: ChatViewModel) {
    suspend fun poll() {
        previewCache.load(null)
        viewModel.refreshModels(false)
        viewModel.videoCache.currentState()
        while (true) {
            delay(30_000L)
            previewCache.load(null)
            viewModel.refreshModels(false)
        }
    }
}
