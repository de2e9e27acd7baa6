/*
 * Fetches media for the given request from the preview cache on the IO dispatcher and publishes
 * the returned file to a Compose state. On failure the exception message goes to the error state
 * and the loading flag is reset to null. The class runs the same call as a suspend function of a
 * CoroutineScope, recasting its star-typed states.
 */
package app.chat4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableState
import app.chat3.ImagineMedia
import app.chat3.MediaFetchTask
import app.chat3.PreviewCache
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a file in background and reports failures to the UI state.
 */
suspend fun importFile(
    repository: PreviewCache,
    params: ImagineMedia,
    fileState: MutableState<File?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean?>
) {
    try {
        val file: File =
            withContext(Dispatchers.IO) {
                MediaFetchTask(
                    store2 = repository,
                    request = params
                )()
            }
        // This is set only after withContext returns, so the state is written on the caller's
        // dispatcher.
        fileState.value = file
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        errorState.value = ex.message
        // The loading flag is cleared only here; a successful fetch leaves it unchanged.
        loadingState.value = null
    }
}

/** The effect body that Java runs (SyncPanelContent's LaunchedEffect): runs [importFile]. */
@Suppress("UNCHECKED_CAST")
class ImportFileCoroutine(
    private val repository: PreviewCache,
    private val params: ImagineMedia,
    private val fileState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val loadingState: MutableState<*>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importFile(
        repository, params, fileState as MutableState<File?>, errorState as MutableState<String?>,
        loadingState as MutableState<Boolean?>,
    )
}
