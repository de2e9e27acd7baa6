/*
 * Copies the content behind a Uri into a target file off the main thread, then publishes the
 * resulting path into a Compose state that the UI can observe.
 */
package app.chat4

import androidx.compose.runtime.MutableState
import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UriToFileCopier(
    private val context: Context,
    private val uri: Uri,
    private val target: File,
    private val pathState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form that Java launches (ModelListBuilder): the same copier, run as a coroutine body. */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, uri: Uri, target: File, pathState: MutableState<*>, continuation: Continuation<*>?) :
        this(context, uri, target, pathState as MutableState<String?>)

    override suspend fun invoke(scope: CoroutineScope) = copy()

    suspend fun copy() {
        @Suppress("UNCHECKED_CAST")
        val file = SaveFileTask(context, uri, target, null) as suspend CoroutineScope.() -> String
        // SaveFileTask is cast to a receiver lambda returning the path string so that withContext
        // can run it on Dispatchers.IO; the state is written only after it returns, and keeps its
        // old value if the copy throws.
        pathState.value = withContext(Dispatchers.IO, file)
    }
}
