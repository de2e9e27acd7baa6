package app.chat3

import kotlinx.coroutines.delay

internal suspend fun RemoteSessionViewModel.delayedRefreshCoroutine(sessionId: String, attempt: Int) {
    // Persists after 350 ms only if this attempt is still current.
    delay(350)
    if (isCurrent(sessionId, attempt)) persistState()
}
