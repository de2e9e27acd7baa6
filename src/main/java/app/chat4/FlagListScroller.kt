package app.chat4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/** Scrolls to the bottom of the list while the flag is set. */
class FlagListScroller(
    private val items: List<Any?>,
    private val scroller: LazyListState,
    private val enabledState: MutableState<Boolean>,
) {
    suspend fun run() {
        // The emptiness check keeps lastIndex from being -1; Int.MAX_VALUE is passed as the
        // offset.
        if (enabledState.value && items.isNotEmpty()) scroller.i(items.lastIndex, Int.MAX_VALUE)
    }
}
