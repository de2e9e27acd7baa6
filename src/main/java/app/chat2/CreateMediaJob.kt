/*
 * Runs one media request for a chat message and reports its outcome through finishMediaJob in a
 * finally block. The "image" kind is generated, saved locally and wrapped as an attachment; other
 * kinds build a video request, record the result as a pending video, then download it. Each branch
 * only sets the three local variables, which carry status, message and attachment into the finally
 * block.
 */
package app.chat2

import app.ui.ApiHelpers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.chat3.ChatException
import app.chat3.ChatMessage
import app.chat3.ErrorKind
import app.chat3.VideoModel
import app.chat3.ModelInfo
import app.chat3.PromptValidator
import app.chat3.Attachment

suspend fun CoroutineScope.createMediaJob(request: ModelInfo, service: ChatViewModel, promptInput: ChatMessage, modelId: String, expectedModelId: String, aspectRatio: String, duration: Int?, quality: String?, listener: VideoModel?, startTime: Long, requestId: String) {
    // Status stays "ok" unless a failure or stop path sets "error"; the still-rendering path keeps
    // "ok" and only sets a message.
    var localStatusRef = "ok"
    var localMessageRef = ""
    var localResultRef: Attachment? = null
    val httpApi = service.api
    val engineModelId = request.id
    val media = promptInput.content
    try {
        try {
            // A "tts" request fails with a client error unless the loaded voice matches this
            // model's id.
            if (request.kind == "tts" && service.speech.voice.value != engineModelId) throw ChatException(ErrorKind.Client, "Load this model's speech voices first.")
            if (request.kind == "tts") service.speech.requireVoices()
            if (request.kind == "image") {
                val imageBytes = ApiHelpers.generateImage(httpApi, engineModelId, media)
                // Throws CancellationException if the scope was cancelled during generation, so
                // the image is never saved.
                coroutineContext.ensureActive()
                // The result is dropped when the active model changed while it was generated
                if (service.getAccountId() != modelId) throw CancellationException()
                val imageFile = withContext(Dispatchers.IO) { service.saveImage(imageBytes) }
                val filename = "Relay-Code-" + imageFile.name
                // For example, "webp" maps to image/webp; any extension other than jpg or webp
                // falls back to image/png.
                val mediaType = when (imageFile.extension) {
                    "jpg" -> "image/jpeg"
                    "webp" -> "image/webp"
                    else -> "image/png"
                }
                localResultRef = Attachment("image", filename, mediaType, imageFile.path, null)
            } else {
                val body = JSONObject().put("model", engineModelId).put("prompt", promptInput.content).put("aspect_ratio", aspectRatio)
                // Optional fields are added only when given, so null duration or quality leaves
                // them out of the request.
                if (duration != null) body.put("duration", duration)
                if (quality != null) body.put("quality", quality)
                withContext(Dispatchers.IO) { AttachImagesToJson(promptInput, listener, body, null).k(Unit) }
                val created = ApiHelpers.createVideo(httpApi, body)
                // The id is checked before it is used in the filename and, later, in the cancel
                // call.
                if (!PromptValidator.VIDEO_ID_PATTERN.matches(created.id)) throw ChatException(ErrorKind.Server, "The video request returned an invalid identifier.")
                // With no path and the remote id as text, this attachment counts as a pending
                // video in the catch block below.
                localResultRef = Attachment("video", "Relay-Code-" + created.id + ".mp4", "video/mp4", null, created.id)
                // It is recorded before the download starts, so a stop during the download still
                // finds it pending.
                withContext(Dispatchers.IO) { service.savePendingVideo(startTime, localResultRef) }
                val videoFile = service.downloadVideo(created.id) { service.onVideoProgress(it) }
                localResultRef = Attachment.withPath(localResultRef!!, videoFile.path)
            }
        } catch (cancellation: CancellationException) {
            // A video that is still rendering on the server is cancelled there when possible
            val pending = localResultRef
            // The id is checked against the pattern again before it goes to cancelVideo.
            val videoId = if (pending != null && pending.isPendingVideo()) pending.text?.takeIf { PromptValidator.VIDEO_ID_PATTERN.matches(it) } else null
            // The coroutine is already cancelled here, so the server call needs NonCancellable to
            // run at all, and its result must come back through a NonCancellable context too.
            val cancelled = if (videoId != null) withContext(NonCancellable) { withContext(Dispatchers.IO) { service.cancelVideo(videoId) } } else false
            // Only a confirmed server cancel drops the attachment and releases the slot reserved
            // at startTime.
            if (cancelled) {
                localMessageRef = "Video cancelled. Your video allowance was not used."
                localStatusRef = "error"
                localResultRef = null
                withContext(NonCancellable) { withContext(Dispatchers.IO) { service.releaseVideoSlot(startTime) } }
            } else if (pending != null && pending.isPendingVideo()) {
                // Status stays "ok", so the pending attachment reaches finishMediaJob for a later
                // check.
                localMessageRef = "Video is rendering. Tap below to check it."
            } else {
                localMessageRef = "Stopped. No result was saved."
                localStatusRef = "error"
            }
        } catch (error2: Exception) {
            localStatusRef = "error"
            localMessageRef = error2.message ?: "Could not create this media. Please try again."
            // Runs after the status and message are set, whatever the error kind.
            service.handleAuthError(error2)
        }
    } finally {
        // NonCancellable lets this report run even when the coroutine has been cancelled.
        withContext(NonCancellable + Dispatchers.IO) {
            service.finishMediaJob(requestId, startTime, localMessageRef, localStatusRef, localResultRef, modelId)
        }
    }
}

/** A video attachment whose file is still rendering on the server: it has the remote id and no path yet. */
private fun Attachment.isPendingVideo(): Boolean = isVideo() && path == null && text != null
