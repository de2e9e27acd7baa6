// Stand-in: androidx.compose.foundation.gestures (Orientation, FlingBehavior, ScrollableState,
// detectTapGestures): no pointer input arrives here, so tap detection waits until cancelled.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.awaitCancellation

enum class Orientation { Vertical, Horizontal }

interface FlingBehavior

/** Something that scrolls. */
interface ScrollableState

suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend (Offset) -> Unit = {},
    onTap: ((Offset) -> Unit)? = null,
) {
    // This suspends until cancelled, so no callback ever runs, unlike androidx's pointer-driven
    // tap loop.
    awaitCancellation()
}
