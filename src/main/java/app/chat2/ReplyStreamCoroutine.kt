/*
 * Streams one assistant reply by loading the conversation and chat context, building the prompt
 * messages, and asking the relay for a stream whose collectors write into the shared content and
 * reasoning builders. The outcome becomes a status of "ok", "partial" or "error" with a
 * user-facing detail. A finish step then always runs with these values, the builders and the
 * delayed-start job.
 */
package app.chat2

import app.chat.ChatSupport
import app.chat.ComposeSupport
import app.chat3.ChatException
import app.chat3.ErrorKind
import app.chat3.ModelInfo
import app.chat3.StreamResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.update.UpdateFeedDispatch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.*
import kotlin.jvm.internal.Ref

/** Streams one assistant reply for [viewModel], keeping the partial result on any outcome. */
internal suspend fun ReplyStreamCoroutine(viewModel: ChatViewModel, options: ModelInfo?, conversationId: String, contentBuilder: StringBuilder, reasoningBuilder: StringBuilder, timeout: Long, model: String, listener: Ref.LongRef) {
    // Background jobs here are launched in the view model's scope, not as children of this
    // coroutine.
    val scope: CoroutineScope = viewModel.viewModelScope

    var failureDetail: String? = null
    var streamStatus = "ok"
    // Started before any loading; the job is handed to the finish step at the end, whatever the
    // outcome.
    var stallJob: Job? = scope.launch(Dispatchers.IO) { viewModel.delayedStartCoroutine(contentBuilder, reasoningBuilder, timeout) }
    try {
        // The conversation is loaded on the IO dispatcher.
        val conversation = withContext(Dispatchers.IO) { FilterThreadMessagesJob(viewModel, model, timeout, null).k(Unit) as List<*> }
        val context = viewModel.loadChatContext()
        val systemPrompt = ChatSupport.buildSystemPrompt(context)
        // Vision is assumed when no model info is given.
        val supportsVision = options?.vision ?: true
        val messages = ChatSupport.buildMessages(systemPrompt, conversation, supportsVision, UpdateFeedDispatch(10))
        // The relay receives the continuation; the value returned, or the one it later resumes
        // with, is cast to StreamResult.
        val stream = suspendCoroutineUninterceptedOrReturn<Any?> {
            viewModel.relay.requestChatStream(
                conversationId,
                messages,
                viewModel.resolveEffort(),
                viewModel.webSearchEnabled.value && (options?.webSearch == true),
                StreamLineCollector(contentBuilder, listener, viewModel, reasoningBuilder),
                StreamLineCollector(contentBuilder, reasoningBuilder, listener, viewModel),
                ChatScreenHandler(viewModel, 3),
                UpdateMessageModelJob(viewModel, timeout),
                w1.d_2.of(it),
            )
        } as StreamResult
        // An unfinished stream, or one ended for length, content_filter or tool_calls, is partial:
        // say why.
        val finishReason = stream.finishReason
        // A completed stream ending with "stop" stays "ok"; one completed with "length" becomes
        // "partial" with the output-limit note.
        if (!stream.completed || finishReason in ComposeSupport.setOfElements(*arrayOf("length", "content_filter", "tool_calls"))) {
            streamStatus = "partial"
            failureDetail = when (finishReason) {
                "length" -> "The reply reached its output limit. The text received so far is saved."
                "content_filter" -> "The provider stopped this reply for a content restriction."
                "tool_calls" -> "This reply requested a tool action that this chat cannot execute."
                else -> "The connection dropped before the answer finished."
            }
        }
    } catch (_: kotlinx.coroutines.CancellationException) {
        // Stopped: the finalization below still runs.
        streamStatus = "partial"
        // A stop with no text counts as an error; with text, the status is partial and the detail
        // stays null.
        if (contentBuilder.isEmpty()) { failureDetail = "Stopped."; streamStatus = "error" }
    } catch (e: ChatException) {
        // Any partial text is kept and marked as partial.
        streamStatus = if (contentBuilder.isNotEmpty()) "partial" else "error"
        failureDetail = e.message
        // Only auth failures trigger the view model's auth handling; the message is still shown.
        if (e.cause == ErrorKind.Auth) viewModel.handleAuthError(e)
    } catch (_: Exception) {
        streamStatus = if (contentBuilder.isNotEmpty()) "partial" else "error"
        // Other exceptions' messages are replaced by a generic one.
        failureDetail = "Something went wrong. Please try again."
    }

    // Finalize the reply even if the calling coroutine was cancelled.
    val statusRef = Ref.ObjectRef<String>().also { it.element = streamStatus }
    // Status and detail are passed to the finish step in mutable holders.
    val detailRef = Ref.ObjectRef<String?>().also { it.element = failureDetail }
    // NonCancellable lets the finish step run even after cancellation, which the cancellation
    // catch above relies on.
    withContext(NonCancellable + Dispatchers.IO) { viewModel.streamFinishCoroutine(stallJob!!, contentBuilder, reasoningBuilder, statusRef, detailRef, model, timeout) }
}
