/*
 * Sends a command under /api/agents: a DELETE goes without a body, and any other method carries
 * the JSON body. On success for the same account and generation it clears the error and polls
 * again; a failure sets the error only for that same pair. Cancellation is rethrown untouched.
 * SendAgentCommand wraps the call as a coroutine body.
 */
package app.chat3

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal suspend fun ChatSession.sendAgentCommand(
    path: String,
    method: String,
    body: JSONObject,
    session: Pair<*, *>,
    generation: Int
) {
    try {
        val request = api.newAuthorizedRequest("/api/agents$path")
        if (method == "DELETE") {
            request.delete()
        } else {
            val json = body.toString()
            request.method(
                method,
                json.toRequestBody("application/json".toMediaType())
            )
        }
        // The reply is ignored, and only an exception counts as failure.
        api.executeRequest(request.build(), 0)
        if (session == accountSource.invoke() && generation == this.generation) {
            errorMessage.value = null
            // Polling reloads the overview and events after the command.
            poll()
        }
    } catch (ec: CancellationException) {
        throw ec
    } catch (exception: java.lang.Exception) {
        // An error from another account or an older generation is dropped.
        if (session == accountSource.invoke()) {
            val isCurrent = if (generation == this.generation) 1 else 0
            if (isCurrent != 0) {
                errorMessage.value = exception.message
            }
        }
    } finally {
        // Only the latest attempt may clear the sending flag.
        if (generation == this.generation) {
            setBusy(false)
        }
    }
}

/** The job ChatSession.post launches (Java builds it with a trailing continuation): runs sendAgentCommand. */
class SendAgentCommand(
    private val owner: ChatSession,
    private val path: String,
    private val method: String,
    private val body: JSONObject,
    private val session: Pair<*, *>,
    private val generation: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        owner.sendAgentCommand(path, method, body, session, generation)
}
