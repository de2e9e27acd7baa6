package app.chat3

import app.sollanix.remote.remoteRequest
import app.sollanix.remote.sendSessionCommand
import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class SessionEventHandler(
    private val viewModel: RemoteSessionController,
    private val requestKey: String,
    private val requestId: Int,
    private val message: JSONObject,
    private val deviceId: String,
    private val deviceToken: RemoteCredential,
    private val statusText: String,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        if (!viewModel.isCurrent(requestKey, requestId)) return
        try {
            val body = message.getJSONObject("body")
            // "open" posts the body to the device's sessions endpoint; any other type is a command
            // for the session named in the message.
            val response = if (message.optString("type") == "open") {
                val requestBuilder = remoteRequest(viewModel.api, "/api/remote/devices/$deviceId/sessions", deviceToken)
                requestBuilder.n(body.toString().toRequestBody("application/json".toMediaType()))
                val request = requestBuilder.e()
                viewModel.api.executeRequest(request, 0) as JSONObject
            } else {
                val sid = message.getString("session")
                val result = sendSessionCommand(viewModel.api, sid, body, deviceToken)
                result as JSONObject
            }
            if (viewModel.isCurrent(requestKey, requestId)) {
                // The outbox entry is dropped only after the server accepted it.
                viewModel.stored.remove("outbox")
                viewModel.setPaired(value = false)
                // The draft is cleared only if it still matches the sent text, so edits typed
                // meanwhile survive.
                if (message.optString("type") == "command" && body.optString("kind") == "message" && viewModel.getSessionId() == message.optString("session") && viewModel.draft.value.trim() == body.optString("text").trim()) viewModel.saveDraft("")
                viewModel.persistState()
                viewModel.setSendError(statusText)
                onComplete()
                if (message.optString("type") == "open") viewModel.selectSession(response.getString("sessionId"))
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            if (!viewModel.isCurrent(requestKey, requestId) || viewModel.handleError(error)) return
            // Client errors other than timeouts and rate limits will not succeed on retry.
            val rejected = error is ChatException && error.code in 400..499 && error.code != 408 && error.code != 429
            val message = if (error is ChatException && error.code >= 500) {
                "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline."
            } else {
                error.message ?: "Something went wrong."
            }
            // A rejected request leaves the outbox so it is not resent; otherwise the outbox is
            // kept for retry.
            if (rejected) {
                viewModel.stored.remove("outbox")
                viewModel.setPaired(value = false)
                viewModel.persistState()
                viewModel.setSendError(message)
                if (error is ChatException && error.code == 403) viewModel.startThreadSync()
            } else {
                viewModel.setSendError("$message Retry checks the same request; it never silently starts another.")
            }
        } finally {
            // Busy is cleared only for the current request, so a newer request keeps its busy
            // state.
            if (viewModel.isCurrent(requestKey, requestId)) viewModel.setBusy(false)
        }
    }
}
