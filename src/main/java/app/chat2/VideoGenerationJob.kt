/*
 * Turns a prompt that must match the video id pattern into a downloaded MP4 file. It fetches the
 * job with ApiHelpers.videoJob and refetches every three seconds, reporting a progress line each
 * round, until the status is completed, failed or expired. Failed and expired throw a
 * ChatException, while completed leads to a download into a new attachment file.
 */
package app.chat2

import app.chat3.ChatException
import app.chat3.ErrorKind
import app.chat3.PromptValidator
import app.chat3.VideoDownloadTask
import app.ui.ApiHelpers
import java.io.File
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Poll a video job until it finishes, reporting progress, and download the MP4. */
internal suspend fun ChatViewModel.generateVideo(prompt: String, onProgress: (String) -> Unit): File {
    // A prompt that does not match throws IllegalArgumentException before any request is sent.
    require(PromptValidator.VIDEO_ID_PATTERN.matches(prompt))
    var video = ApiHelpers.videoJob(prompt, api)
    while (true) {
        val job = video
        when (job.status) {
            "completed" -> break
            "failed", "expired" -> throw ChatException(
                ErrorKind.Server,
                job.error ?: "This video is unavailable. Try a new prompt.",
                0,
            )
            else -> {
                // A server statusMessage wins; otherwise "queued" at position 3 gives "Video
                // queued · position 3…", and any other status at progress 0 gives "Generating
                // video…".
                onProgress(
                    job.statusMessage ?: (
                        when (job.status) {
                            "queued" ->
                                "Video queued" + if (job.position > 1) " \u00b7 position ${job.position}" else ""
                            else ->
                                "Generating video" + if (job.progress > 0) " \u00b7 ${job.progress}%" else ""
                        } + "\u2026"
                    )
                )
                delay(3.seconds)
                video = ApiHelpers.videoJob(prompt, api)
            }
        }
    }
    onProgress("Downloading your video\u2026")
    val output = chatStore.newAttachmentFile("mp4")
    // The download runs on the IO dispatcher, and the file is returned only after it finishes.
    withContext(Dispatchers.IO) { VideoDownloadTask(prompt, output, api).download() }
    return output
}
