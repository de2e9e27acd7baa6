package app.chat2

import app.chat3.Rewards
import java.util.concurrent.CancellationException

internal suspend fun ChatViewModel.loadSavedRewards(userId: String, chatRevision: String) {
    try {
        val q = api.getRewards(userId)
        // Applies the result only if the account and user are unchanged since the request began.
        if (accountId == chatRevision && session.apiKey == userId) {
            val current = rewardsState.value
            val oldQuota = if (current is ReadyState) current.value as Rewards? else null
            rewardsState.value = ReadyState(q)
            // Refetches relays only when an earlier quota existed and its balance or claimed count
            // changed.
            if (oldQuota != null && (oldQuota.available != q.available || oldQuota.redeemed != q.redeemed)) loadUsage()
        }
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        if (accountId == chatRevision && session.apiKey == userId && !handleAuthError(error)) {
            rewardsState.value = FailedState(error.message ?: "Could not load saved rewards.")
        }
    }
}
