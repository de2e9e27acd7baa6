package app.chat4

import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes an on-disk image on the IO dispatcher and stores it in [state]. */
internal class FileLoader(val path: File, val state: MutableState<ImageBitmap?>) {
    /**
     * A missing or undecodable file yields null, which replaces any image already in state.
     */
    suspend fun run() { state.value = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path.path)?.asImageBitmap() } }
}
