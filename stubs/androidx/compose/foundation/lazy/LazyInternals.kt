// Stand-in: the lazy list's internals that ComposeSupport.5.kt's lazyList (a copy of Compose's
// LazyList) calls: LazyListIntervalContent, LazyListItemProviderImpl, LazyLayoutSemanticState,
// LazyListBeyondBoundsState, rememberLazyListMeasurePolicy. The interval content is the list's
// collected items; measuring and semantics are plain markers.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.GraphicsContext
import kotlinx.coroutines.CoroutineScope

/** The items a list's content builder collects. */
class LazyListIntervalContent(content: LazyListScope.() -> Unit) {
    val items = LazyListContent().apply(content)
}

class LazyListItemProviderImpl(
    val state: LazyListState,
    val intervalContent: LazyListIntervalContent,
    val itemScope: LazyItemScopeImpl,
    val keyIndexMap: NearestRangeKeyIndexMap,
) : LazyLayoutItemProvider {
    override val itemCount: Int get() = intervalContent.items.size()

    /** Items are composed together, in order, by LazyLayout; one alone is not composed. */
    override fun Item(index: Int, key: Any) {
    }
}

class LazyLayoutSemanticState(val state: LazyListState, val isVertical: Boolean)

class LazyListBeyondBoundsState(val state: LazyListState, val beyondBoundsItemCount: Int)

/** A lazy list's measure policy: nothing is measured, so it is a marker. */
class LazyListMeasurePolicy internal constructor()

/**
 * Ignores every argument and builds a new marker on each call; Compose remembers a policy that
 * measures and places the items.
 */
fun rememberLazyListMeasurePolicy(
    itemProviderLambda: () -> LazyLayoutItemProvider,
    state: LazyListState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    isVertical: Boolean,
    beyondBoundsItemCount: Int,
    horizontalAlignment: Alignment.Horizontal?,
    verticalAlignment: Alignment.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    verticalArrangement: Arrangement.Vertical?,
    coroutineScope: CoroutineScope,
    graphicsContext: GraphicsContext,
    stickyHeadersEnabled: Boolean,
): LazyListMeasurePolicy = LazyListMeasurePolicy()
