package app.chat3

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal suspend fun ChatSession.sendAgentCommand(
    path: String,
    method: String,
    body: JSONObject,
    session: s1.g_2,
    generation: Int
) {
    try {
        val request = api.newAuthorizedRequest("/api/agents$path")
        if (method == "DELETE") {
            // DELETE is sent without a body.
            request.delete()
        } else {
            val json = body.toString()
            request.method(
                method,
                json.toRequestBody("application/json".toMediaType())
            )
        }
        api.executeRequest(request.build(), 0)
        // Applies the result only if the session is unchanged and this is still the latest
        // attempt, so a slow reply cannot overwrite newer state.
        if (session == repository.session() && generation == attempt) {
            setInfoMessage(null as String?)
            poll()
        }
    } catch (ec: CancellationException) {
        // Cancellation is rethrown so it ends the coroutine instead of being shown as an error
        // message.
        throw ec
    } catch (exception: java.lang.Exception) {
        if (session == repository.session()) {
            val isCurrent = if (generation == attempt) 1 else 0
            if (isCurrent != 0) {
                setInfoMessage(exception.message)
            }
        }
    } finally {
        // Only the latest attempt may clear the sending flag.
        if (generation == attempt) {
            setRepairSending(false)
        }
    }
}
