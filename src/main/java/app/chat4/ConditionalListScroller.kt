package app.chat4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel

/** Keeps the list at its bottom while pinning is on and the model is busy. */
class ConditionalListScroller(
    private val items: List<Any?>,
    private val service: ChatViewModel,
    private val scroller: LazyListState,
    private val enabledState: MutableState<Boolean>,
) {
    suspend fun run() {
        // All three conditions must hold. The emptiness check keeps lastIndex from being -1.
        if (enabledState.value && items.isNotEmpty() && service.isBusy()) {
            scroller.i(items.lastIndex, Int.MAX_VALUE)
        }
    }
}
