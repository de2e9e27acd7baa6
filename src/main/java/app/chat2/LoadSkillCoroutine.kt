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
