/*
 * Deletes one remote session through deleteSession as a coroutine body. If that session is still
 * the selected one, it clears it and restarts the thread sync. The requestKey and requestId pair
 * is checked before the call, after it and on failure, so a late completion changes nothing.
 * Errors become a send error, with a fixed text for server failures, and cancellation is rethrown.
 */
package app.chat3

import app.sollanix.remote.deleteSession
import java.util.concurrent.CancellationException

class SessionOpener(
    private val viewModel: RemoteSessionController,
    private val requestKey: String,
    private val requestId: Int,
    private val sessionId: String,
    private val payload: RemoteCredential?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form chat4's ToolbarCommandRunner builds: (requestId, requestKey, sessionId, continuation, credential, controller). */
    constructor(requestId: Int, requestKey: String, sessionId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, payload: RemoteCredential?, viewModel: RemoteSessionController) :
        this(viewModel, requestKey, requestId, sessionId, payload)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (!RemoteSessionController.isCurrent(viewModel, requestKey, requestId)) return
        try {
            deleteSession(viewModel.api, sessionId, payload)
            // Comparing with the selected session stops a deletion that finishes after the user
            // switched sessions from clearing the new one.
            if (RemoteSessionController.isCurrent(viewModel, requestKey, requestId) && viewModel.getSessionId() == sessionId) {
                viewModel.clearSession()
                viewModel.startThreadSync()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Stale requests, and errors for which deviceSource returns true, are dropped without
            // a message.
            if (!RemoteSessionController.isCurrent(viewModel, requestKey, requestId) || viewModel.deviceSource(error)) return
            val message = if (error is ChatException && error.code >= 500) {
                "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline."
            } else {
                error.message ?: "Something went wrong."
            }
            viewModel.setSendError(message)
        }
    }
}
