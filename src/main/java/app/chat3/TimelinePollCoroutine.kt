/*
 * Polls a remote session's events in a loop for as long as the timeline id and generation stay
 * current and the controller still holds the same session id. Each response replaces session and
 * the requestTime cursor, and merges any new events into threadsState by id. Failures set a sync
 * error and back off, and a 404 ends the loop. TimelinePollCoroutine holds the arguments and runs
 * the loop when invoked.
 */
package app.chat3

import app.sollanix.remote.pollSessionEvents
import app.chat.ComposeSupport.Companion.mergeById
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

    internal suspend fun RemoteSessionController.timelinePollCoroutine(sessionId: String, timelineId: String, generation: Int, token: RemoteCredential) {
        var failures = 0
        var first = true
        while (true) {
            val start = System.currentTimeMillis()
            try {
                // Long-poll only once a cursor exists and the first request is done.
                val result = pollSessionEvents(api, sessionId, requestTime, if (requestTime == 0L || first) 0 else 15, token)
                // The check runs after every await, so a result for a superseded generation or a
                // switched session is never written.
                if (!RemoteSessionController.isCurrent(this, timelineId, generation) || getSessionId() != sessionId) return
                failures = 0
                setSyncError(null)
                session.value = result.session
                requestTime = result.cursor
                if (result.events.isNotEmpty()) threadsState.value = @Suppress("UNCHECKED_CAST") mergeById(threadsState.value as List<RemoteEvent>, result.events)
                // While the cursor is still 0 and nothing is pending, the loop waits 2 s between
                // immediate polls instead of spinning.
                if (requestTime == 0L && !result.hasMore && result.events.isEmpty()) {
                    failures = 0
                    delay(2_000)
                    first = false
                    continue
                }
                // Pads a quick empty poll: if the server answers in 200 ms with nothing, the loop
                // waits another 1000 ms.
                if (!first && result.events.isEmpty() && !result.hasMore && System.currentTimeMillis() - start < 1_000) delay(1_000)
                failures = 0
                first = false
            } catch (error: CancellationException) {
                throw error
            } catch (error: ChatException) {
                if (!RemoteSessionController.isCurrent(this, timelineId, generation) || getSessionId() != sessionId) return
                // When the controller is busy, a 404 only stops polling with a message. Otherwise
                // the session is cleared and thread sync restarts.
                if (error.code == 404) {
                    if (isBusy()) {
                        setSyncError("This session is no longer available. Go back to your computers to continue.")
                        return
                    }
                    clearSession()
                    startThreadSync()
                    return
                }
                // Polling stops silently when deviceSource returns true for the error.
                if (deviceSource(error)) return
                failures += 1
                setSyncError(if (error.code >= 500) "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline." else error.message ?: "Something went wrong.")
                // The backoff is 1.5 s per consecutive failure, capped at 15 s: 1.5 s after one
                // failure, 6 s after four, and 15 s from the tenth on. Any successful poll resets
                // the count.
                delay(minOf(15_000L, failures * 1_500L))
            } catch (error: Exception) {
                // Other exceptions skip the 404 and deviceSource handling but use the same
                // backoff.
                if (!RemoteSessionController.isCurrent(this, timelineId, generation) || getSessionId() != sessionId) return
                failures += 1
                setSyncError(if (error is ChatException && error.code >= 500) "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline." else error.message ?: "Something went wrong.")
                delay(minOf(15_000L, failures * 1_500L))
            }
        }
    }

/** The job RemoteSessionController.startConnection launches: (generation, sessionId, accountId, continuation, credential, controller). */
class TimelinePollCoroutine(
    private val generation: Int,
    private val sessionId: String,
    private val timelineId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val token: RemoteCredential,
    private val owner: RemoteSessionController,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        owner.timelinePollCoroutine(sessionId, timelineId, generation, token)
}
