/*
 * Returns a local file for one media item, reusing a cached preview when its file still exists and
 * otherwise downloading it. The account pair and requestId are read first and checked again after
 * the download, so a file fetched for an account that changed meanwhile is deleted and the call
 * ends as cancelled.
 */
package app.chat3

import app.update.UpdateFeedDispatch
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaFetchTask(
    private val store2: PreviewCache,
    private val request: ImagineMedia,
) {
    suspend operator fun invoke(): File {
        val generationId = request.id
        val accountId = (store2.accountStore.invoke() as Pair<*, *>)
        val accountKey = store2.requestId
        require(accountId.first != null)
        store2.getPreviews()[generationId]?.let { cached ->
            if (cached.isFile) return cached
        }
        // Only server ids pass, so a local_ item whose cached file is gone fails here with this
        // message and is never requested.
        require(Regex("^(img_|vid_)[A-Za-z0-9_-]{1,100}$").matches(generationId)) { "Media preview expired." }
        val result = if (request.kind == "video") {
            val target = File(store2.dirFor(accountId), "$generationId.mp4")
            withContext(Dispatchers.IO) {
                VideoDownloadTask(generationId, target, store2.api).download()
            }
            PreviewCache.trimCache(target.parentFile!!, target)
            target
        } else {
            val bytes = store2.api.streamRequest(
                store2.api.newAuthorizedRequest("/api/imagine/$generationId").build(),
                UpdateFeedDispatch(13),
            ) as ByteArray
            PreviewCache.savePreview(store2, accountId, generationId, bytes)
        }
        // Comparing both the account pair and requestId catches a switch of account as well as a
        // newer request for the same account.
        if ((store2.accountStore.invoke() as Pair<*, *>) != accountId || accountKey != store2.requestId) {
            result.delete()
            throw CancellationException("Account changed")
        }
        O1.y_2.A(Dispatchers.Main, RegisterCacheFile(store2, accountId, accountKey, request, result, null))
        return result
    }
}
