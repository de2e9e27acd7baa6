/*
 * Saves the profile text through api and reports the outcome to a callback; LoadSkillCoroutine is
 * a coroutine body that holds the arguments and runs that save.
 */
package app.chat2

/**
 * Saves the profile (the display name and custom instructions of the personal page) with the
 * backend and reports the result (null on success); the next chat request reads it anew.
 */
internal suspend fun ChatViewModel.saveProfile(
    name: String,
    instructions: String,
    done: (String?) -> Unit,
) {
    try {
        // Both values are trimmed before sending, so surrounding whitespace is never sent.
        api.updateProfile(name.trim(), instructions.trim())
        // The cache is cleared only after the call returns; a failed save leaves it in place.
        cachedConfig = null
        done(null)
    } catch (e: Exception) {
        // Any Exception is reported instead of rethrown; one with a null message reports the fixed
        // text.
        done(e.message ?: "Could not save.")
    }
}

/** The job the profile form (SkillSaveAction, default kind) launches, in the form Java builds it (trailing continuation unused). */
class LoadSkillCoroutine(
    private val viewModel: ChatViewModel,
    private val name: String,
    private val instructions: String,
    private val callback: Function1<String?, *>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.saveProfile(name, instructions) { callback.invoke(it) }
    }
}
