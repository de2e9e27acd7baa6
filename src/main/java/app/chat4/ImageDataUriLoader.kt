/*
 * Turns a content URI into a one-line data URI string, reading the whole stream into memory first.
 */
package app.chat4

import android.content.Context
import android.net.Uri
import android.util.Base64

/**
 * Reads the picked image at [uri] as a data: URI (its MIME type, image/jpeg when the resolver
 * names none, and the base64 bytes). Blocking; the caller runs it on the IO dispatcher. An
 * unreadable URI throws, which the caller reports as an error.
 */
internal fun ImageDataUriLoader(context: Context, uri: Uri): String {
    val resolver = context.contentResolver
    val mime = resolver.getType(uri) ?: "image/jpeg"
    // use closes the stream even if readBytes throws; a null stream from openInputStream leads to
    // the IllegalStateException.
    val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
        ?: throw IllegalStateException("Could not read this image.")
    // NO_WRAP keeps the base64 free of line breaks, so a 3-byte image becomes
    // data:image/jpeg;base64, followed by exactly four characters.
    return "data:$mime;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
}
