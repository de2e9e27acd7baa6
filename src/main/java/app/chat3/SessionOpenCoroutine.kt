/*
 * Sends one session command and reports the outcome through setSendError and setBusy. Every state
 * change is guarded by isCurrent, so a superseded session or attempt leaves the controller
 * untouched. SessionOpenCoroutine holds the arguments and runs the send when it is invoked as a
 * suspend lambda.
 */
package app.chat3

import app.sollanix.remote.sendSessionCommand
import java.util.concurrent.CancellationException
import org.json.JSONObject

internal suspend fun RemoteSessionController.sendSessionOpenCommand(sessionId: String, attempt: Int, body: JSONObject, token: RemoteCredential, errorMessage: String) {
    if (!RemoteSessionController.isCurrent(this, sessionId, attempt)) return
    try {
        // body must hold a "session" string and a "body" object; otherwise org.json throws a
        // JSONException, which the generic catch reports.
        sendSessionCommand(api, body.getString("session"), body.getJSONObject("body"), token)
        if (RemoteSessionController.isCurrent(this, sessionId, attempt)) setSendError(errorMessage)
    } catch (error: CancellationException) {
        // Cancellation is rethrown so that a cancelled job is never shown to the user as a send
        // error.
        throw error
    } catch (error: Exception) {
        // When deviceSource returns true for the error, no message is shown.
        if (RemoteSessionController.isCurrent(this, sessionId, attempt) && !deviceSource(error)) {
            setSendError(
                when {
                    // Any code of 500 or above, such as 503, gets this fixed text; lower codes
                    // show the exception's own message, or the fallback when it is null.
                    error is ChatException && error.code >= 500 -> "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline."
                    else -> error.message ?: "Something went wrong."
                },
            )
        }
    } finally {
        // The finally block also runs on failure and cancellation, so busy is cleared in each case
        // unless another attempt has taken over.
        if (RemoteSessionController.isCurrent(this, sessionId, attempt)) setBusy(false)
    }
}

/** The job RemoteSessionController.dispatchCommand launches for a stop or decline that bypasses the outbox. */
class SessionOpenCoroutine(
    private val owner: RemoteSessionController,
    private val sessionId: String,
    private val attempt: Int,
    private val body: JSONObject,
    private val token: RemoteCredential,
    private val errorMessage: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        owner.sendSessionOpenCommand(sessionId, attempt, body, token, errorMessage)
}
