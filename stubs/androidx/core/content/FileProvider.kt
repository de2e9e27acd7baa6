// Stand-in: androidx.core.content.FileProvider: getUriForFile gives content://<authority>/root/<path>
// for a file, and the provider (once the manifest declares it) opens that path again.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import java.io.File

open class FileProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String? {
        val extension = uri.lastPathSegment?.substringAfterLast('.', "") ?: return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val file = fileOf(uri)
        // The projection is ignored, so both columns always come back, where the library returns
        // only the columns asked for.
        val cursor = android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE))
        cursor.addRow(arrayOf<Any>(file.name, file.length()))
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("No external inserts")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("No external updates")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = if (fileOf(uri).delete()) 1 else 0

    companion object {
        private const val ROOT = "root"

        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val builder = Uri.Builder().scheme("content").authority(authority).appendPath(ROOT)
            file.canonicalPath.split('/').filter { it.isNotEmpty() }.forEach { builder.appendPath(it) }
            return builder.build()
        }

        private fun fileOf(uri: Uri): File {
            val segments = uri.pathSegments
            require(segments.firstOrNull() == ROOT) { "Unknown path in $uri" }
            return File("/" + segments.drop(1).joinToString("/"))
        }
    }
}
