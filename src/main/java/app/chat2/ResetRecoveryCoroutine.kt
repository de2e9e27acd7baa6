/*
 * Redeems a reward reset with the account's reset token, clears that account's pending-reset flag
 * once the call returns, and shows the outcome or error only if the same account is still active.
 */
package app.chat2

import java.util.concurrent.CancellationException

suspend fun ChatViewModel.resetRecoveryCoroutine(accountId: String, modelId: String) {
    try {
        val resetToken = preferences.getOrCreateResetToken(accountId)
        val result = api.redeemReward(resetToken, modelId)
        // Removed only after redeemReward returns, so a call that throws leaves the pending flag
        // set.
        preferences.prefs.edit().remove("reward_reset_pending:$accountId").commit()
        if (getAccountId() == accountId && session.apiKey == modelId) {
        val redemption = result.getJSONObject("redemption")
            statusMessage.value = if (redemption.optBoolean("replayed"))
                "Your earlier reset was recovered. Balances are up to date."
                else
                "Your Free Text allowance is refreshed. You can continue chatting."
            loadUsage()
        }
    } catch (error: Exception) {
        // Cancellation is rethrown so the coroutine stops; the finally block still clears
        // generating and reloads rewards.
        if (error is CancellationException) throw error
        if (getAccountId() == accountId && session.apiKey == modelId) {
            if (!handleAuthError(error)) statusMessage.value = error.message ?: "Could not confirm the reset. Retry to recover the same request."
        }
    } finally {
        if (getAccountId() == accountId) {
            setGenerating(false)
            loadRewards()
        }
    }
}
