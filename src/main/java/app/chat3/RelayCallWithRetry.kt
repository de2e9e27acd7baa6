package app.chat3

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.internal.Ref

internal suspend fun relayCallWithRetry(
    primary: Boolean,
    client: ApiClient,
    fallback: Boolean,
    request: Request,
    maxAttempts: Int
): JSONObject {
    val httpClient = if (primary) client.primaryClient else if (fallback) client.fallbackClient else client.defaultClient
    val attempt = Ref.IntRef()
    try {
        while (true) {
            attempt.element++
            val tracker = AttemptTracker(primary, attempt, maxAttempts, request)
            try {
                val response = coroutineScope(JsonCall(httpClient, request, client, tracker))
                if (response != null) return response
                // A null response is retried after a linear backoff: 800 ms, 1600 ms, 2400 ms for
                // attempts 1, 2, 3.
                delay(attempt.element * 800L)
            } catch (apiException: ApiException) {
                // Only GET requests are retried, and only after network failures.
                if (apiException.kind != ErrorKind.Network || attempt.element > maxAttempts || request.method != "GET") {
                    throw apiException
                }
                delay(attempt.element * 800L)
            }
        }
    } catch (jSONException: JSONException) {
        // An unreadable body surfaces as a Server error, which the retry check never retries.
        throw ApiException(ErrorKind.Server, "SollaNix sent a response the app could not read. Please retry.", 0)
    }
}
