package app.chat2

import app.chat3.Rewards
import java.util.concurrent.CancellationException

internal suspend fun ChatViewModel.loadSavedRewards(apiKey: String, requestAccountId: String) {
    try {
        val rewards = api.getRewards(apiKey)
        // Applies the result only if the account and key are unchanged since the request began.
        if (accountId == requestAccountId && session.apiKey == apiKey) {
            val current = rewardsState.value
            val oldQuota = if (current is ReadyState) current.value as Rewards? else null
            rewardsState.value = ReadyState(rewards)
            // Refetches usage only when an earlier quota existed and its balance or claimed count
            // changed.
            if (oldQuota != null && (oldQuota.available != rewards.available || oldQuota.redeemed != rewards.redeemed)) loadUsage()
        }
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        if (accountId == requestAccountId && session.apiKey == apiKey && !handleAuthError(error)) {
            rewardsState.value = FailedState(error.message ?: "Could not load saved rewards.")
        }
    }
}
