package app.chat4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.chat3.ImagineMedia
import app.chat3.MediaFetchTask
import app.chat3.PreviewCache
import java.io.File
import java.util.concurrent.CancellationException

class SollaNixExporter(private val source: PreviewCache, private val media: ImagineMedia, private val sink: ActivityResultLauncher<String>, private val fileState: MutableState<File?>, private val errorState: MutableState<String?>) {
    /**
     * fileState is set before the launcher starts. CancellationException is rethrown so
     * cancellation propagates; other failures put their message, possibly null, into errorState.
     * Id 42 with a png gives "SollaNix-42.png".
     */
    suspend fun export() { try { val file = MediaFetchTask(source, media)(); fileState.value = file; sink.launch("SollaNix-${media.id}.${file.extension}") } catch (e: CancellationException) { throw e } catch (e: Exception) { errorState.value = e.message } }
}

/** The coroutine body that LaunchJobAction launches: runs [SollaNixExporter.export]. */
@Suppress("UNCHECKED_CAST")
class ExportCoroutine(
    source: PreviewCache,
    media: ImagineMedia,
    sink: ActivityResultLauncher<*>,
    fileState: MutableState<*>,
    errorState: MutableState<*>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    private val exporter = SollaNixExporter(
        source, media, sink as ActivityResultLauncher<String>, fileState as MutableState<File?>,
        errorState as MutableState<String?>,
    )

    override suspend fun invoke(scope: CoroutineScope) = exporter.export()
}
