/*
 * Downloads a video attachment through the view model with a timeout and reports the outcome
 * through three Compose states: the file on success, a message on failure and a loading flag that
 * is cleared when the attempt ends.
 */
package app.chat4

import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel
import app.chat2.downloadVideo
import app.chat3.Attachment
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class VideoFileLoader(
    private val repository: ChatViewModel,
    private val timeoutMs: Long,
    private val request: Attachment,
    private val fileState: MutableState<File?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form that Java launches (ResetLauncher): the same loader, run as a coroutine body. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        repository: ChatViewModel, timeoutMs: Long, request: Attachment, fileState: MutableState<*>,
        errorState: MutableState<*>, loadingState: MutableState<*>, continuation: Continuation<*>?,
    ) : this(
        repository, timeoutMs, request, fileState as MutableState<File?>, errorState as MutableState<String?>,
        loadingState as MutableState<Boolean>,
    )

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            // On success only fileState changes; errorState keeps whatever value it already had.
            fileState.value = repository.downloadVideo(timeoutMs, request)
        } catch (cause: CancellationException) {
            // Rethrown ahead of the generic catch so that a cancelled coroutine ends instead of
            // showing an error message.
            throw cause
        } catch (cause: Exception) {
            // Any other exception becomes its own message, or the fixed fallback text when the
            // message is null.
            errorState.value = cause.message ?: "Could not load this video."
        } finally {
            // Runs after success, failure and cancellation alike, so the loading flag is set to
            // false whenever the attempt ends.
            loadingState.value = false
        }
    }
}
