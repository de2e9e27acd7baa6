/*
 * Loads usage for an API key and stores the result only if the account and key still match the
 * request, so stale replies are dropped.
 */
package app.chat2

import java.util.concurrent.CancellationException

internal suspend fun ChatViewModel.loadUsage(apiKey: String, requestAccountId: String) {
    try {
        val loaded = api.getUsage(apiKey)
        if (accountId == requestAccountId && session.apiKey == apiKey) {
            usageState.value = ReadyState(loaded)
        }
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        if (accountId == requestAccountId && session.apiKey == apiKey) {
            // When handleAuthError returns true, usage goes to ConnectedState instead of showing a
            // failure message.
            usageState.value = if (handleAuthError(error)) ConnectedState else FailedState(error.message ?: "Could not load usage.")
        }
    }
}
