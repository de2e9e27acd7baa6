/*
 * Acts as a coroutine body that, for a completed image item with no local file yet, fetches the
 * media in the background through MediaFetchTask on the IO dispatcher.
 */
package app.chat4

import app.chat3.ImagineMedia
import app.chat3.MediaFetchTask
import app.chat3.PreviewCache
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageCompletionHandler(
    private val item: ImagineMedia,
    private val file: File?,
    private val controller: PreviewCache
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form that Java runs as a LaunchedEffect body (ModelListItemContent). */
    constructor(item: ImagineMedia, file: File?, controller: PreviewCache, continuation: Continuation<*>?) :
        this(item, file, controller)

    override suspend fun invoke(scope: CoroutineScope) = handle()

    suspend fun handle() {
        // Returns at once unless kind is "image", status is "completed" and file is null, so a
        // completed video or an image already on disk does nothing.
        if (item.kind != "image" || item.status != "completed" || file != null) return
        // Failures of the background fetch are swallowed.
        runCatching {
            val task = MediaFetchTask(controller, item)
            // The task is built on the caller's context but invoked on Dispatchers.IO.
            withContext(Dispatchers.IO) { task() }
        }
    }
}
