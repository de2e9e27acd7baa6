package app.chat4

import J.c0_2
import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UriToFileCopier(
    private val context: Context,
    private val uri: Uri,
    private val target: File,
    private val pathState: c0_2<String?>
) {
    suspend fun copy() {
        val file = SaveFileTask(context, uri, target)
        // The copy runs on the IO dispatcher, and the path is set only after it completes.
        pathState.value = withContext(Dispatchers.IO, file)
    }
}
