package app.chat3

import app.sollanix.remote.deleteSession
import java.util.concurrent.CancellationException

internal class SessionOpener(
    private val viewModel: RemoteSessionController,
    private val requestKey: String,
    private val requestId: Int,
    private val sessionId: String,
    private val payload: RemoteCredential
) {
    suspend operator fun invoke() {
        if (!viewModel.isCurrent(requestKey, requestId)) return
        try {
            deleteSession(viewModel.api, sessionId, payload)
            // State is cleared only if the deleted session is still the selected one.
            if (viewModel.isCurrent(requestKey, requestId) && viewModel.getSessionId() == sessionId) {
                viewModel.clearSession()
                viewModel.startThreadSync()
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it is never shown as an error.
            throw error
        } catch (error: Exception) {
            if (!viewModel.isCurrent(requestKey, requestId) || viewModel.handleError(error)) return
            val message = if (error is ChatException && error.code >= 500) {
                "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline."
            } else {
                error.message ?: "Something went wrong."
            }
            // A failure is reported as a send error, not as a connection failure.
            viewModel.setSendError(message)
        }
    }
}
