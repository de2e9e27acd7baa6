package app.chat3

import app.sollanix.remote.sendSessionCommand
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * Drops the call when a newer attempt or another session has taken over since it was scheduled.
 */
internal suspend fun RemoteSessionViewModel.sendSessionOpenCommand(sessionId: String, attempt: Int, body: JSONObject, token: RemoteCredential, errorMessage: String) {
    if (!isCurrent(sessionId, attempt)) return
    try {
        sendSessionCommand(api, body.getString("session"), body.getJSONObject("body"), token)
        if (isCurrent(sessionId, attempt)) setSendError(errorMessage)
    } catch (error: CancellationException) {
        // Rethrown so cancelling the coroutine is not reported to the user as a send error.
        throw error
    } catch (error: Exception) {
        if (isCurrent(sessionId, attempt) && !deviceSource(error)) {
            setSendError(
                when {
                    error is ChatException && error.code >= 500 -> "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline."
                    else -> error.message ?: "Something went wrong."
                },
            )
        }
    } finally {
        // Cleared only while still current, so a newer attempt's busy state is left untouched.
        if (isCurrent(sessionId, attempt)) setBusy(false)
    }
}
