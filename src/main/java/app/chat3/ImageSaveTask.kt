/*
 * Runs one picture or video request and applies its results to the store only while the store's
 * requestId still equals this task's generation and the account is unchanged. With a payload it
 * posts a video creation; otherwise it requests an image and, if history did not keep it, adds a
 * local file as a preview.
 */
package app.chat3

import app.ui.ApiHelpers
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ImageSaveTask(
    private val payload: JSONObject?,
    private val store: PreviewCache,
    private val accountId: String,
    private val mediaId: String,
    private val account: Pair<*, *>,
    private val generation: Int,
) {
    suspend operator fun invoke() {
        try {
            if (save()) {
                if (isCurrent()) store.load(null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (isCurrent()) store.setMessage(e.message)
        } finally {
            finishLoading()
        }
    }

    private suspend fun save(): Boolean {
        payload?.let {
            ApiHelpers.createVideo(store.api, it)
            return true
        }
        val generated = ApiHelpers.requestImage(store.api, accountId, mediaId)
        if (!isCurrent()) return false
        if (generated.saved) return true
        // A UUID without its four dashes leaves 32 hex characters, and the local_ prefix means the
        // id never starts with img_ or vid_.
        val localId = "local_" + UUID.randomUUID().toString().replace("-", "")
        val privateFile = O1.y_2.A(Dispatchers.IO, WriteAudioFile(store, account, localId, generated, null)) as java.io.File
        // If a newer request or another account took over while the file was written, the file is
        // deleted so no preview is left for it.
        if (!isCurrent()) {
            privateFile.delete()
            return false
        }
        store.previews.value = store.getPreviews() + (localId to privateFile)
        store.items.value = store.getItems() + ImagineMedia(
            localId,
            "image",
            accountId,
            mediaId,
            System.currentTimeMillis(),
            "completed",
            100,
            0,
            null,
        )
        store.setMessage("Picture ready, but account history could not save it. Download it now to keep it.")
        return true
    }

    private fun finishLoading() {
        if (generation == store.requestId) store.setLoading(false)
    }

    private fun isCurrent(): Boolean = store.accountStore.invoke() == account && generation == store.requestId
}
