/*
 * Fetches the account into the session and passes failures to the auth-error handler.
 */
package app.chat2

internal suspend fun ChatViewModel.collectAccount() {
    runCatching { api.getAccount(null) }.onSuccess(session::updateAccount).onFailure { handleAuthError(it) }
}
