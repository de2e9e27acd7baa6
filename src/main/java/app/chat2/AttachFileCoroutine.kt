/*
 * Reads the attachment at a URI, wrapping any thrown error in a Result.
 */
package app.chat2

import android.net.Uri
import app.chat3.Attachment

internal suspend fun AttachFileCoroutine(viewModel: ChatViewModel, uri: Uri): Result<Attachment> = runCatching { viewModel.readAttachment(viewModel.getApplication(), uri) }
