package app.chat4

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import java.util.ArrayList

/**
 * Auto-scrolls to the last item when the user is already near the end.
 */
suspend fun scrollToLastItem(
    items: ArrayList<String?>,
    listState: LazyListState
) {
    // With no items there is no valid index to scroll to.
    if (items.isEmpty()) return
    val lastVisible: LazyListItemInfo? = listState.layoutInfo.visibleItemsInfo.lastOrNull()
    if (lastVisible != null) {
        // With 10 items, a last visible index of 6 stops here; index 7 or higher scrolls.
        if (lastVisible.index < items.size - 3) return
    }
    listState.animateScrollToItem(items.size - 1)
}
