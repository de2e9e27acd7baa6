package app.chat2

import app.chat3.MemoryItem

internal suspend fun ChatViewModel.refreshProfile(profile: MemoryItem, enabled: Boolean) {
    try {
        api.setMemoryEnabled(profile.id, enabled)
        // Cleared before the forced refresh so the old config is never reused.
        cachedConfig = null
        setVideoJobState(runGuarded { providerCall { api.getConfig(forceRefresh = true) } })
    } catch (error: Exception) {
        setStatusMessage(error.message)
    }
}
