/*
 * Turns a saved video job id from preferences into a "Previous video" thread with one assistant
 * message that carries the video, copying the cached file if present. It then clears the saved id
 * and refreshes search results.
 */
package app.chat2

import app.chat3.Attachment
import app.chat3.ChatDatabase
import app.chat3.PromptValidator
import java.io.File

internal fun restoreVideoJob(owner: ChatViewModel) {
    val accountId = owner.getAccountId()
    if (accountId != null) {
        // A stored id that fails VIDEO_ID_PATTERN is treated as absent and stays in preferences.
        val jobId = owner.preferences.prefs.getString("video_job", null)
            ?.takeIf { PromptValidator.VIDEO_ID_PATTERN.matches(it) }
        if (jobId != null) {
            val threadId = "android-video-$jobId"
            val threadStore = owner.chatStore
            // The thread id is derived from the job id, so an existing thread means the job was
            // already restored and only the saved id is cleared.
            if (threadStore.getThread(threadId) == null) {
                val conversation = threadStore.createThread(
                    accountId,
                    "Previous video",
                    owner.preferences.prefs.getString("video_model", null),
                    threadId
                )
                val videoFile = File(owner.context.cacheDir, "videos/$jobId.mp4")
                    .takeIf { it.isFile }
                // Copy the cached video into a fresh attachment file, if one is still cached
                val videoPath = videoFile?.let {
                    val target = threadStore.newAttachmentFile("mp4")
                    it.copyTo(target)
                    target.path
                }
                // Without a cached file, the attachment has a null path but still keeps the job
                // id.
                val attachments = listOf(
                    Attachment("video", "Relay-Code-$jobId.mp4", "video/mp4", videoPath, jobId)
                )
                ChatDatabase.`insertMessage$default`(
                    threadStore,
                    conversation.id,
                    "assistant",
                    "",
                    attachments,
                    "ok",
                    owner.preferences.prefs.getString("video_model", null),
                    0
                )
            }
            owner.preferences.prefs.edit().putString("video_job", null).apply()
        }
    }
    owner.refreshSearchResults()
}
