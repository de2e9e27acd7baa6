package app.chat4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class ItemsAvailabilityCheck(
    private val items: List<Any?>,
    private val scroller: LazyListState,
    private val doneState: MutableState<Boolean>,
) {
    /**
     * With an empty list nothing is called and doneState keeps its value.
     */
    suspend fun run() {
        // Scrolls to the last item once and records that it was done.
        if (items.isNotEmpty()) { scroller.i(items.lastIndex, 0); doneState.value = true }
    }
}
