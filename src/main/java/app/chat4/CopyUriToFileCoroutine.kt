/*
 * Copies a URI's content into a file on the IO dispatcher and puts any failure message into a
 * Compose state. The class wraps that call as a suspend function of a CoroutineScope, casting its
 * star-typed state back to String? before delegating.
 */
package app.chat4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the content of the given URI into [file] and reports failures to the UI state.
 */
suspend fun copyUriToFile(
    context: Context,
    uri: Uri,
    file: File,
    errorState: MutableState<String?>
) {
    try {
        withContext(Dispatchers.IO) {
            // The task object is cast to a suspend function with a CoroutineScope receiver and
            // called with the IO scope; its result is discarded.
            @Suppress("UNCHECKED_CAST")
            (FileCopyTask(context, uri, file, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this)
        }
    } catch (ex: CancellationException) {
        // Rethrown so that cancellation ends the coroutine instead of landing in errorState.
        throw ex
    } catch (ex: Exception) {
        errorState.value = ex.message ?: "Could not save this file."
    }
}

/** The coroutine body that Java launches (UriHandler): runs [copyUriToFile]. */
@Suppress("UNCHECKED_CAST")
class CopyUriToFileCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val file: File,
    private val errorState: MutableState<*>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        copyUriToFile(context, uri, file, errorState as MutableState<String?>)
}
