package app.chat2

import app.ui.ApiHelpers

/** Returns whether the request for [token] completes without an error. */
internal suspend fun ChatViewModel.probeSession(token: String): Boolean =
    runCatching { ApiHelpers.validateCredential(token, api) }.isSuccess
