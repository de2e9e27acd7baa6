package app.chat2

import app.ui.ApiHelpers
import kotlin.coroutines.cancellation.CancellationException

/** Returns whether the request for [token] completes without an error. */
internal suspend fun ChatViewModel.probeSession(token: String): Boolean =
    runCatching { ApiHelpers.validateCredential(token, api) }.onFailure { if (it is CancellationException) throw it }.isSuccess
