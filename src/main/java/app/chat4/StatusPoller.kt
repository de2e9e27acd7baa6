package app.chat4

import app.chat2.ChatViewModel
import app.chat3.PreviewCache
import kotlinx.coroutines.delay

internal class StatusPoller(private val controller: PreviewCache, private val repository: ChatViewModel) {
    suspend fun poll() {
        controller.load(null)
        repository.refreshModels(false)
        repository.videoCache.currentState()
        while (true) {
            // Loads once immediately, then every 30 seconds until the coroutine is cancelled.
            delay(30_000L)
            controller.load(null)
            repository.refreshModels(false)
        }
    }
}
