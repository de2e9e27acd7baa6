/*
 * Reads an attachment on the IO dispatcher; success appends it to the pending files and clears the
 * status, and failure shows the error message or a fallback.
 */
package app.chat2

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AttachFileResultCoroutine(viewModel: ChatViewModel, uri: Uri) {
    val result = withContext(Dispatchers.IO) { AttachFileCoroutine(viewModel, uri) }
    result.onSuccess { attachment ->
        viewModel.setPendingFiles(viewModel.getPendingFiles() + attachment)
        viewModel.setStatusMessage(null)
    }.onFailure { error ->
        viewModel.setStatusMessage(error.message ?: "That file could not be attached.")
    }
}
