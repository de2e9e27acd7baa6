/*
 * Loads text from a URI through ImageDataUriLoader on the IO dispatcher and stores it in a result
 * state. On failure it stores the exception message in an error state, using a fixed fallback when
 * the message is null. The class exposes the same call as a suspend function of a CoroutineScope
 * and ignores its scope argument.
 */
package app.chat4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a string from the given URI in background and reports failures to the UI state.
 */
suspend fun readUriText(
    context: Context,
    uri: Uri,
    resultState: MutableState<String?>,
    errorState: MutableState<String?>
) {
    try {
        val text: String =
            withContext(Dispatchers.IO) {
                ImageDataUriLoader(context, uri)
            }
        resultState.value = text
    } catch (ex: CancellationException) {
        // Rethrown so that a cancelled load ends quietly rather than setting errorState.
        throw ex
    } catch (ex: Exception) {
        errorState.value = ex.message ?: "Could not read this picture."
    }
}

/** The coroutine body that Java launches (UriHandler): runs [readUriText]. */
@Suppress("UNCHECKED_CAST")
class ReadUriTextCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val resultState: MutableState<*>,
    private val errorState: MutableState<*>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        readUriText(context, uri, resultState as MutableState<String?>, errorState as MutableState<String?>)
}
