package app.chat4

import androidx.compose.ui.input.pointer.PointerInputScope
import app.chat3.MediaHandler
import a0.g_2
import androidx.compose.foundation.gestures.detectTapGestures

/**
 * Hands a [MediaHandler] bound to [source] to the pointer input handling of this scope.
 */
suspend fun PointerInputScope.sessionCollector(
    source: g_2
) {
    // This function stays suspended until detectTapGestures returns or the coroutine is cancelled.
    detectTapGestures(onTap = { MediaHandler(2, source).invoke(it) })
}
