package app.chat4

import androidx.compose.ui.input.pointer.PointerInputScope
import app.chat3.MediaHandler
import q.Y0_2

/**
 * Hands a [MediaHandler] bound to [source] to the pointer input handling of this scope.
 */
suspend fun PointerInputScope.sessionCollector(
    source: SessionSource
) {
    // This function stays suspended until Y0_2.d returns or the coroutine is cancelled.
    Y0_2.d(this, null, MediaHandler(2, source))
}
