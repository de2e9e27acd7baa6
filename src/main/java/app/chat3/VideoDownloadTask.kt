/*
 * Downloads one video into a .part file beside the destination, checks that it looks like a
 * complete MP4, and only then renames it to the destination. Any cancellation, ChatException or
 * IOException deletes the part file before rethrowing, and IOExceptions are turned into network
 * errors.
 */
package app.chat3

import api.ApiClient
import app.ui2.toNetworkError
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

class VideoDownloadTask(
    private val videoId: String,
    private val destination: File,
    private val api: ApiClient,
) {
    suspend fun download() {
        // This check runs before the try, so a bad id fails before any part file exists to clean
        // up.
        require(PromptValidator.VIDEO_ID_PATTERN.matches(videoId))
        val partial = File(destination.parentFile, "${destination.name}.part")
        try {
            val request = api.newAuthorizedRequest("/v1/video/$videoId/content")
                .header("Accept", "video/mp4")
                .build()
            api.streamRequest(request, MediaHandler(1, partial))
            // A body under 1024 bytes counts as a cut-off download; for example, a 900-byte file
            // ends here.
            if (partial.length() < 1024) {
                throw ChatException(ErrorKind.Server, "The video download was incomplete. Please try again.", 0)
            }
            val header = ByteArray(12)
            partial.inputStream().use { it.read(header) }
            // An MP4 file carries the "ftyp" box type in bytes 4 to 8.
            val ftyp = header.copyOfRange(4, 8)
            if (!ftyp.contentEquals("ftyp".toByteArray())) {
                throw ChatException(ErrorKind.Server, "SollaNix did not return a playable MP4.", 0)
            }
            // renameTo returns false rather than throwing, so the failure is turned into a client
            // error here.
            if (!partial.renameTo(destination)) {
                throw ChatException(ErrorKind.Client, "The video could not be saved on this device.", 0)
            }
        } catch (e: CancellationException) {
            partial.delete()
            throw e
        } catch (e: ChatException) {
            partial.delete()
            throw e
        } catch (e: IOException) {
            partial.delete()
            throw e.toNetworkError()
        }
    }
}
