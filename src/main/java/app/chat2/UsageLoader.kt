package app.chat2

import java.util.concurrent.CancellationException

internal suspend fun ChatViewModel.loadUsage(userId: String, chatRevision: String) {
    try {
        val loaded = api.getUsage(userId)
        if (accountId == chatRevision && session.apiKey == userId) {
            usageState.value = ReadyState(loaded)
        }
    } catch (error: Exception) {
        // Rethrown so the coroutine is cancelled rather than a failure being recorded.
        if (error is CancellationException) throw error
        if (accountId == chatRevision && session.apiKey == userId) {
            // Handled auth errors show connected instead of failed.
            usageState.value = if (handleAuthError(error)) ConnectedState else FailedState(error.message ?: "Could not load usage.")
        }
    }
}
