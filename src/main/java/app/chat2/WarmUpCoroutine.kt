package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the poller's forced sync (PendingCheck: only with a token) off the caller's thread by running it on IO.
 */
suspend fun ChatViewModel.warmUpCoroutine() { withContext(Dispatchers.IO) { app.chat3.pendingCheck(syncManager) } }

/** The job refreshChats (DispatchAction kind 12) launches, in the form Java builds it (trailing continuation unused). */
class WarmUpCoroutine(
    private val viewModel: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.warmUpCoroutine()
    }
}
