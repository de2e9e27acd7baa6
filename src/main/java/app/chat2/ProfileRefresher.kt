package app.chat2

import app.chat3.MemoryItem

internal suspend fun ChatViewModel.refreshProfile(profile: MemoryItem, enabled: Boolean) {
    try {
        api.setMemoryEnabled(profile.id, enabled)
        // Cleared so the next reply loads the config with this change.
        cachedConfig = null
        setMemoriesState(runGuarded { providerCall { api.getMemories() } })
    } catch (error: Exception) {
        setStatusMessage(error.message)
    }
}

/** The job the memory switch (CallbackDispatch kind 6) launches, in the form Java builds it (trailing continuation unused). */
class ProfileRefresher(
    private val viewModel: ChatViewModel,
    private val item: app.chat3.MemoryItem,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.refreshProfile(item, enabled)
    }
}
