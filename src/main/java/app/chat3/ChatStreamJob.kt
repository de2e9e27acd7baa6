/*
 * Streams one chat completion through the relay, retrying transient failures and continuing
 * interrupted answers from the text already received. chatStreamJob builds a JSON payload, then
 * loops over the private stream wrapper, which turns RelayHelper.streamChatCompletion into a
 * suspending call. Text deltas pass through an optional StreamTextFilter before being appended to
 * assistantText and sent to callback, and each route is recorded and passed to callbackLine. After
 * an interruption, the payload is rebuilt with the partial answer, and token counts from earlier
 * attempts are added to the final result.
 */
package app.chat3

import app.chat2.ChatScreenHandler
import app.chat2.StreamLineCollector
import app.chat2.UpdateMessageModelJob
import app.relay.RelayHelper
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun chatStreamJob(
    model: String,
    contextMessages: JSONArray,
    reasoningEffort: String?,
    webSearch: Boolean,
    service: RelayHelper,
    scrollView: StreamLineCollector,
    output: ChatScreenHandler,
    callback: StreamLineCollector,
    callbackLine: UpdateMessageModelJob
): StreamResult {
    val payload = JSONObject().put("model", model).put("stream", true)
        .put("messages", contextMessages)
        .put("stream_options", JSONObject().put("include_usage", true))
    reasoningEffort?.let { payload.put("reasoning_effort", it) }
    payload.put("web_search", webSearch)
    var body = payload.toString().toRequestBody("application/json".toMediaType())
    var text = ""
    var assistantText = ""
    var bufferedTextSink: StreamTextFilter? = null
    var currentRoute: NovaRoute? = null
    var promptTokens = 0
    var completionTokens = 0
    var continuation = 0
    var attempts = 0

    // Transient relay failures are retried; an interrupted stream is continued from the text already received.
    while (true) {
        // attempts counts only RetryableError retries since the last continuation, because the
        // continuation branch resets it to zero.
        attempts++
        try {
            val result = service.stream(
                body,
                payload.optString("model") == "nova-auto",
                { delta: String ->
                    val filtered = bufferedTextSink?.flush(delta, false) ?: delta
                    if (filtered.isNotEmpty()) {
                        assistantText += filtered
                        callback(filtered)
                    }
                },
                scrollView,
                output,
                { route: NovaRoute ->
                    currentRoute = route
                    callbackLine(route)
                }
            )
            // The final flush with true drains whatever the filter still holds, so trailing text
            // reaches callback before the result is returned.
            val flushed = bufferedTextSink?.flush("", true) ?: ""
            if (flushed.isNotEmpty()) {
                assistantText += flushed
                callback(flushed)
            }
            // Token totals include counts from interrupted attempts; a null route in the result
            // falls back to the last route reported during streaming.
            return StreamResult(
                result.completed,
                (result.promptTokens ?: 0) + promptTokens,
                (result.completionTokens ?: 0) + completionTokens,
                result.finishReason,
                result.route ?: currentRoute
            )
        } catch (cause: RetryableError) {
            // Retries back off linearly: attempt 1 fails and waits 1500 ms, attempt 2 fails and
            // waits 3000 ms, and attempt 3 rethrows the wrapped cause.
            if (attempts >= 3) throw cause.cause
            delay(attempts * 1_500L)
        } catch (cause: ErrorWrapper) {
            val routeAfterFailure = cause.error.route
            if (routeAfterFailure != null) currentRoute = routeAfterFailure
            val flushed = bufferedTextSink?.flush("", true) ?: ""
            if (flushed.isNotEmpty()) {
                assistantText += flushed
                callback(flushed)
            }
            // A continuation needs non-blank partial text, and at most two are allowed, so a third
            // interruption rethrows.
            if (assistantText.isBlank() || continuation >= 2) {
                throw cause.cause
            }
            continuation++
            text += assistantText
            promptTokens += cause.error.promptTokens ?: 0
            completionTokens += cause.error.completionTokens ?: 0
            // The messages are copied through a string round trip, and each continuation appends
            // another assistant and user pair to the previous history.
            val continuationMessages = JSONArray(payload.getJSONArray("messages").toString())
            continuationMessages.put(JSONObject().put("role", "assistant").put("content", assistantText))
            continuationMessages.put(
                JSONObject().put("role", "user").put(
                    "content",
                    "Continue exactly from the confirmed answer above. Do not repeat previous output, completed tool actions or edits. Preserve code fences and math."
                )
            )
            payload.put("messages", continuationMessages)
            // Pinning the model to the route's selectedModel means later requests no longer match
            // "nova-auto", so routing display is turned off.
            currentRoute?.let { payload.put("model", it.selectedModel) }
            body = payload.toString().toRequestBody("application/json".toMediaType())
            assistantText = ""
            // The filter is seeded with all text confirmed across every continuation so far.
            bufferedTextSink = StreamTextFilter(text)
            output("Continuing from confirmed output…")
            // The backoff grows with each continuation: 1000 ms, then 2000 ms.
            delay(continuation * 1_000L)
            // Each continuation starts with a fresh budget of three retry attempts.
            attempts = 0
        }
    }
}

/** service.stream(...) is RelayHelper's static streamChatCompletion, which takes the caller's continuation last. */
private suspend fun RelayHelper.stream(
    body: RequestBody,
    showRouting: Boolean,
    textSink: (String) -> Unit,
    reasoning: StreamLineCollector,
    status: ChatScreenHandler,
    onRoute: (NovaRoute) -> Unit,
): StreamResult = suspendCoroutineUninterceptedOrReturn { continuation ->
    RelayHelper.streamChatCompletion(this, body, showRouting, textSink, reasoning, status, onRoute, w1.d_2.of(continuation))
}

