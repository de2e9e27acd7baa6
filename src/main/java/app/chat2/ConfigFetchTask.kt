/*
 * Sends a skill's enabled flag to the API, then clears the cached config and reloads the skill
 * list through the guarded provider call. ConfigFetchTask wraps this as a suspend lambda that
 * takes a scope.
 */
package app.chat2

import app.chat3.SkillItem

internal suspend fun fetchConfig(owner: ChatViewModel, manager: SkillItem, disable: Boolean) {
    try {
        owner.api.setSkillEnabled(manager.id, disable)
        owner.cachedConfig = null
        owner.skillsState.value = owner.runGuarded { ProviderCallCoroutine(owner, 6) }
    } catch (error: Exception) {
        // Any failure, whether in the switch or the reload, becomes the status message and leaves
        // skillsState unassigned.
        owner.setStatusMessage(error.message)
    }
}

/** The job the skill switch (CallbackDispatch kind 7) launches, in the form Java builds it (trailing continuation unused). */
class ConfigFetchTask(
    private val viewModel: ChatViewModel,
    private val skill: app.chat3.SkillItem,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fetchConfig(viewModel, skill, enabled)
    }
}
