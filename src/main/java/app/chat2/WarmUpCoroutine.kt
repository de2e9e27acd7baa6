package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the poller's forced sync off the caller's thread by running it on IO.
 */
suspend fun ChatViewModel.warmUpCoroutine() { withContext(Dispatchers.IO) { poller.sync(true) } }
