package app.chat2

import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Adds a skill with the backend, then reloads the skills list and reports the result (null on success). */
internal suspend fun ChatViewModel.saveSkill(
    name: String,
    instructions: String,
    done: (String?) -> Unit,
) {
    try {
        val body = JSONObject().put("name", name.trim()).put("instructions", instructions.trim())
        val request = api.newRequest("/api/personalization/skills").post(body.toString().toRequestBody("application/json".toMediaType()))
        api.executeRequest(request.build(), 0)
        cachedConfig = null
        ttsJobState.value = runGuarded { ProviderCallCoroutine(this, 4) }
        done(null)
    } catch (e: Exception) {
        done(e.message ?: "Could not save.")
    }
}

/** The job the skill form (SkillSaveAction) launches, in the form Java builds it (trailing continuation unused). */
class LoadSkillCoroutine(
    private val viewModel: ChatViewModel,
    private val name: String,
    private val instructions: String,
    private val callback: E1.c_2<String?, *>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.saveSkill(name, instructions) { callback.h(it) }
    }
}
