package app.chat2

import app.chat3.SkillItem

internal suspend fun fetchConfig(owner: ChatViewModel, manager: SkillItem, disable: Boolean) {
    try {
        owner.api.setSkillEnabled(manager.id, disable)
        // Cleared only after the call succeeds; on failure the cache is kept.
        owner.cachedConfig = null
        owner.ttsJobState.value = owner.runGuarded { ProviderCallCoroutine(owner, 6) }
    } catch (error: Exception) {
        owner.setStatusMessage(error.message)
    }
}
