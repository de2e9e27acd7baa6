/*
 * Sends one outbound message to the remote API as a coroutine body. It either opens a new session
 * on a device or posts a command to an existing session, then updates the controller's state.
 * Every step is gated by RemoteSessionController.isCurrent with the same requestKey and requestId,
 * so a reply that arrives after a newer request has started changes nothing. On success it drops
 * the stored outbox, persists, reports statusText, runs onComplete and, for an open, selects the
 * new session. On failure it decides between a permanent rejection and a retryable error.
 */
package app.chat3

import app.sollanix.remote.remoteRequest
import app.sollanix.remote.sendSessionCommand
import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SessionEventHandler(
    private val viewModel: RemoteSessionController,
    private val requestKey: String,
    private val requestId: Int,
    private val message: JSONObject,
    private val deviceId: String,
    private val deviceToken: RemoteCredential,
    private val statusText: String,
    private val onComplete: () -> Unit
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form RemoteSessionController.dispatchCommand builds (a trailing continuation). */
    constructor(viewModel: RemoteSessionController, requestKey: String, requestId: Int, message: JSONObject, deviceId: String, deviceToken: RemoteCredential, statusText: String, onComplete: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, requestKey, requestId, message, deviceId, deviceToken, statusText, onComplete)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Returns before any network call when another request has already replaced this one.
        if (!RemoteSessionController.isCurrent(viewModel, requestKey, requestId)) return
        try {
            val body = message.getJSONObject("body")
            // The message type picks the endpoint: "open" posts body as JSON to the device's
            // sessions path, and any other or missing type goes through sendSessionCommand. In
            // that case getString throws if "session" is absent.
            val response = if (message.optString("type") == "open") {
                val requestBuilder = remoteRequest(viewModel.api, "/api/remote/devices/$deviceId/sessions", deviceToken)
                requestBuilder.post(body.toString().toRequestBody("application/json".toMediaType()))
                val request = requestBuilder.build()
                viewModel.api.executeRequest(request, 0) as JSONObject
            } else {
                val sid = message.getString("session")
                val result = sendSessionCommand(viewModel.api, sid, body, deviceToken)
                result as JSONObject
            }
            if (RemoteSessionController.isCurrent(viewModel, requestKey, requestId)) {
                viewModel.stored.remove("outbox")
                viewModel.setPaired(false)
                // The draft is cleared only when this was a message command for the session still
                // selected and the draft matches the sent text, ignoring surrounding whitespace.
                // Text typed while the send was in flight is kept.
                if (message.optString("type") == "command" && body.optString("kind") == "message" && viewModel.getSessionId() == message.optString("session") && (viewModel.draft.value as String).trim() == body.optString("text").trim()) viewModel.saveDraft("")
                viewModel.persistState()
                viewModel.setSendError(statusText)
                onComplete()
                // Runs after state is persisted and onComplete has fired. A response without
                // "sessionId" throws here and still reaches the generic error handler.
                if (message.optString("type") == "open") viewModel.selectSession(response.getString("sessionId"))
            }
        } catch (error: CancellationException) {
            // Rethrown so cancellation propagates instead of being reported as a send error.
            throw error
        } catch (error: Exception) {
            // Stale requests, and errors for which deviceSource returns true, end here without any
            // message.
            if (!RemoteSessionController.isCurrent(viewModel, requestKey, requestId) || viewModel.deviceSource(error)) return
            // Client errors other than timeouts and rate limits will not succeed on retry.
            val rejected = error is ChatException && error.code in 400..499 && error.code != 408 && error.code != 429
            val message = if (error is ChatException && error.code >= 500) {
                "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline."
            } else {
                error.message ?: "Something went wrong."
            }
            // A rejected request is removed from the outbox so it is not sent again, and a 403
            // also restarts the thread sync. A retryable error keeps the outbox and adds the retry
            // note to the message.
            if (rejected) {
                viewModel.stored.remove("outbox")
                viewModel.setPaired(false)
                viewModel.persistState()
                viewModel.setSendError(message)
                if (error is ChatException && error.code == 403) viewModel.startThreadSync()
            } else {
                viewModel.setSendError("$message Retry checks the same request; it never silently starts another.")
            }
        } finally {
            // Only the current request may clear busy; a superseded one would otherwise clear the
            // flag for its successor.
            if (RemoteSessionController.isCurrent(viewModel, requestKey, requestId)) viewModel.setBusy(false)
        }
    }
}
