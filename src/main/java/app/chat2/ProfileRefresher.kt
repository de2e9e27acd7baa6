package app.chat2

import app.chat3.MemoryItem

internal suspend fun ChatViewModel.refreshProfile(profile: MemoryItem, enabled: Boolean) {
    try {
        api.setMemoryEnabled(profile.id, enabled)
        // Cleared so the next reply loads the config with this change.
        cachedConfig = null
        setVideoJobState(runGuarded { providerCall { api.getMemories() } })
    } catch (error: Exception) {
        setStatusMessage(error.message)
    }
}
