/*
 * Turns the view model's continuation-taking methods into ordinary Kotlin suspend calls by passing
 * each caller's continuation, wrapped with w1.d_2.of, to the matching method and returning
 * whatever it gives back directly. The media-job helpers build on these. Video generation clears
 * its progress line in a finally block, so the line is cleared on success, failure and
 * cancellation alike. loadChatContext fills cachedConfig on its first call and returns that cached
 * value on every later call until the field is cleared.
 */
package app.chat2

import app.chat3.Attachment
import app.chat3.Personalization
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import app.ui.ApiHelpers

/*
 * The suspend forms that the Kotlin files call on ChatViewModel. ChatViewModel is compiled-form
 * Java, so its suspend methods take their continuation explicitly (static loadModels, runGuarded,
 * downloadVideo with the frames ResumeState, ContinuationWrapper and LoadStateContinuation); these
 * join them to the Kotlin callers, and hold the media-job steps whose bodies are Kotlin.
 */

/** Fetches the model list; true when the refresh succeeded (ChatViewModel.loadModels). */
suspend fun ChatViewModel.loadModels(): Boolean =
    suspendCoroutineUninterceptedOrReturn<Boolean> { ChatViewModel.loadModels(this, w1.d_2.of(it)) }

/** Runs [block] into a load state: ReadyState(result), FailedState(message) or ConnectedState. */
@Suppress("UNCHECKED_CAST")
suspend fun ChatViewModel.runGuarded(block: suspend () -> Any?): ChatState =
    suspendCoroutineUninterceptedOrReturn { continuation: Continuation<ChatState> ->
        ChatViewModel.runGuarded(this, block as Function1<Any?, Any?>, w1.d_2.of(continuation))
    }

/** The local file of a finished video attachment, downloading it first when needed. */
suspend fun ChatViewModel.downloadVideo(messageId: Long, attachment: Attachment): File =
    suspendCoroutineUninterceptedOrReturn<File> { downloadVideo(messageId, attachment, w1.d_2.of(it)) }

/** Polls the video job [videoId] until it finishes and downloads it (generateVideo); its progress line goes when it ends. */
internal suspend fun ChatViewModel.downloadVideo(videoId: String, onProgress: (String) -> Unit): File =
    try { generateVideo(videoId, onProgress) } finally { onVideoProgress("") }

/** The personalization for the system prompt, cached until a memory, skill or profile changes. */
internal suspend fun ChatViewModel.loadChatContext(): Personalization =
    cachedConfig ?: api.getProfile().let { profile ->
        Personalization(profile.customInstructions, profile.displayName, ArrayList(api.getMemories()), ArrayList(api.getSkills()))
    }.also { cachedConfig = it }

/** A pass-through for a provider request run under runGuarded. */
internal suspend fun <T> providerCall(block: suspend () -> T): T = block()

/** Reloads the memories list (after a delete). */
internal suspend fun ChatViewModel.reloadMemoryStore(): Any = ProviderCallCoroutine(this, 1)

/** Reloads the memories list (after a save). */
internal suspend fun ChatViewModel.openMemoryStore(): Any = ProviderCallCoroutine(this, 3)

/** Asks the service to cancel the video job [videoId]; true when it answered. */
internal suspend fun ChatViewModel.cancelVideo(videoId: String): Boolean =
    runCatching { ApiHelpers.cancelVideo(api, videoId) }.getOrDefault(false)

/** Writes a media job's outcome into its assistant message and resets the composer (syncConversation). */
internal suspend fun ChatViewModel.finishMediaJob(
    threadId: String,
    messageId: Long,
    message: String,
    status: String,
    attachment: Attachment?,
    accountId: String,
) {
    // syncConversation takes these values as Ref.ObjectRef holders rather than plain values, so
    // each argument is boxed into its own holder with the element preset before the call.
    val text = Ref.ObjectRef<String>().also { it.element = message }
    val metadata = Ref.ObjectRef<String>().also { it.element = status }
    val result = Ref.ObjectRef<Attachment?>().also { it.element = attachment }
    // The stored video job entry is dropped before the sync starts, so it is already gone if
    // syncConversation later suspends or throws; apply() commits the edit without blocking this
    // coroutine.
    preferences.prefs.edit().remove("video_job").apply()
    syncConversation(threadId, messageId, text, metadata, result, accountId)
}

/** Loads the memories and skills lists for the personalization pages (ChatViewModel.loadProfile). */
internal suspend fun ChatViewModel.loadPersonalization() {
    // The two loads run one after the other: the skills request starts only once the memories
    // runGuarded call has returned. Memories go through the setMemoriesState setter, while skills
    // are written straight to skillsState.value.
    setMemoriesState(runGuarded { ProviderCallCoroutine(this, 0) })
    skillsState.value = runGuarded { ProviderCallCoroutine(this, 4) }
}
