package app.chat4

import app.chat2.ChatViewModel
import kotlinx.coroutines.delay

/**
 * Refreshes data every 15 seconds until cancelled.
 */
suspend fun periodicRefresh(refresher: ChatViewModel) {
    // The first refresh runs at once, and the loop only ends through cancellation during delay.
    while (true) {
        refresher.loadRewards()
        delay(15000L)
    }
}
