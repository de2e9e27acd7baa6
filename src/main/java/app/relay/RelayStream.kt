package app.relay

import app.chat2.ChatScreenHandler
import app.chat2.StreamLineCollector
import app.chat3.NovaRoute
import app.chat3.StreamResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.RequestBody

/**
 * The suspend form of RelayHelper.streamChatCompletion (compiled-form Java with an explicit
 * continuation) that chatStreamJob calls: one chat-completions event stream, read to its end.
 */
suspend fun RelayHelper.stream(
    body: RequestBody,
    showRouting: Boolean,
    textSink: (String) -> Unit,
    reasoningSink: StreamLineCollector,
    statusSink: ChatScreenHandler,
    routeCallback: (NovaRoute) -> Unit,
): StreamResult = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
    RelayHelper.streamChatCompletion(this, body, showRouting, textSink, reasoningSink, statusSink, routeCallback, w1.d_2.of(continuation))
} as StreamResult
