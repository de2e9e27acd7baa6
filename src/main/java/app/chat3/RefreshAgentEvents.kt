/*
 * Refreshes the agents overview and, for a valid run id, that run's newer events, merging them
 * into the session's event list. Results are applied only while the account and generation passed
 * in still match, so a stale refresh changes nothing. The finally block clears the refreshing flag
 * for the current generation and starts one queued poll. RefreshAgentEvents wraps the call as a
 * coroutine body.
 */
package app.chat3

import org.json.JSONArray
import org.json.JSONObject
import java.util.regex.Pattern
import java.util.concurrent.CancellationException

internal suspend fun ChatSession.refreshAgentEvents(
    runId: String?,
    session: Pair<*, *>,
    generation: Int
) {
    try {
        val overview = api.executeRequest(
            api.newAuthorizedRequest(
                "/api/agents/overview"
            ).build()
        ) as JSONObject?
        var events: JSONObject? = null
        // The run id goes into the URL path, so only 1 to 128 letters, digits, underscores or
        // hyphens are accepted; otherwise no events are fetched.
        if (runId != null && Pattern.compile("^[A-Za-z0-9_-]{1,128}$").matcher(runId).matches()) {
            events = api.executeRequest(
                api.newAuthorizedRequest("/api/agents/runs/$runId/events?after=${delayMs}")
                    .build()
            ) as JSONObject?
        }
        if (accountSource.invoke() == session && generation == this.generation) {
            snapshot.value = overview
            errorMessage.value = null
            // Events merge only while the run is still the selected thread.
            if (runId == threadId.value && events != null) {
                @Suppress("UNCHECKED_CAST")
                val current = status.value as List<JSONObject>
                val eventArray: JSONArray? = events.optJSONArray("events")
                val length = eventArray?.length() ?: 0
                val fetched = ArrayList<JSONObject>()
                for (index in 0 until length) {
                    val event = eventArray?.optJSONObject(index)
                    if (event != null) {
                        fetched.add(event)
                    }
                }
                // Drop events already seen, keyed by their sequence number.
                val seen = HashSet<Long>()
                val merged = ArrayList<JSONObject>()
                // Existing events come first, so for a repeated seq the old copy wins; events
                // without seq all read as 0, so only the first of them is kept.
                for (event in current + fetched) {
                    if (seen.add(event.optLong("seq"))) {
                        merged.add(event)
                    }
                }
                // Keeps the newest 1000; for example, 990 old plus 20 new events drops the oldest
                // 10.
                status.value = merged.takeLast(1000)
                // The cursor moves to next_after, or stays put if the reply lacks it.
                delayMs = events.optLong("next_after", delayMs)
            }
        }
    } catch (cancellationException: CancellationException) {
        // Rethrown before the general catch so that cancellation never shows up as an error
        // message.
        throw cancellationException
    } catch (exception: java.lang.Exception) {
        if (accountSource.invoke() == session && generation == this.generation) {
            errorMessage.value = exception.message
        }
    } finally {
        if (generation == this.generation) {
            setRefreshing(false)
            // A refresh requested while this one ran starts now.
            if (refreshPending) {
                refreshPending = false
                poll()
            }
        }
    }
}

/** The job ChatSession.poll launches (Java builds it with a trailing continuation): runs refreshAgentEvents. */
class RefreshAgentEvents(
    private val owner: ChatSession,
    private val runId: String?,
    private val session: Pair<*, *>,
    private val generation: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        owner.refreshAgentEvents(runId, session, generation)
}
