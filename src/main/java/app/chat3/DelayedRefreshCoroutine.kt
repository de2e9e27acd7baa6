/*
 * Waits 350 ms and then calls persistState, but only if this session id and attempt still pass
 * RemoteSessionController.isCurrent. DelayedRefreshCoroutine runs that extension when it is
 * invoked as a suspend lambda.
 */
package app.chat3

import kotlinx.coroutines.delay

internal suspend fun RemoteSessionController.delayedRefreshCoroutine(sessionId: String, attempt: Int) {
    delay(350)
    // If a newer session or attempt starts during the delay, isCurrent fails and this save is
    // dropped.
    if (RemoteSessionController.isCurrent(this, sessionId, attempt)) persistState()
}

/** The job RemoteSessionController.saveDraft launches (Java builds it with a trailing continuation). */
class DelayedRefreshCoroutine(
    private val owner: RemoteSessionController,
    private val sessionId: String,
    private val attempt: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.delayedRefreshCoroutine(sessionId, attempt)
}
