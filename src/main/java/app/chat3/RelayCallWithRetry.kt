/*
 * Runs a JSON request with retries, choosing the long, slow or fast client from the two flags. A
 * null reply waits attempt times 800 ms and tries again. Unreadable JSON becomes a server error.
 */
package app.chat3

import api.ApiClient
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
    val httpClient = if (primary) client.longClient else if (fallback) client.slowClient else client.fastClient
    val attempt = Ref.IntRef()
    try {
        while (true) {
            attempt.element++
            val tracker = ResponseHandler(primary, attempt, maxAttempts, request)
            try {
                val response = coroutineScope(JsonCall<JSONObject?>(httpClient, request, client, tracker))
                if (response != null) return response
                // Waits grow linearly: 800 ms after the first attempt, then 1600 ms after the
                // second.
                delay(attempt.element * 800L)
            } catch (apiException: ChatException) {
                // Only GET requests are retried, and only after network failures.
                if (apiException.cause != ErrorKind.Network || attempt.element > maxAttempts || request.method != "GET") {
                    throw apiException
                }
                delay(attempt.element * 800L)
            }
        }
    } catch (jSONException: JSONException) {
        throw ChatException(ErrorKind.Server, "SollaNix sent a response the app could not read. Please retry.", 0)
    }
}
