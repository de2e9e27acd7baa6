// Stand-in: androidx.compose.foundation.lazy (LazyColumn, LazyRow, LazyListScope and items,
// LazyItemScope, LazyListState, rememberLazyListState). LazyListScope is the shrunk t.h_2, so
// one scope object (host.LazyItems) serves Java and Kotlin callers; every item is composed (none
// is left out for being off screen), and scrolling only moves the recorded first visible index.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

interface LazyItemScope {
    /**
     * Returns the receiver, so no item is sized to the list's width; Compose sizes it to that
     * fraction of the parent, and its animateItem animates placement, which does not happen here.
     */
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this
    fun Modifier.animateItem(): Modifier = this
}

/** The item scope that Kotlin item content receives. */
class LazyItemScopeImpl : t.d_2(), LazyItemScope

private val itemScope = LazyItemScopeImpl()

interface LazyListScope : t.h_2 {
    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit)

    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: LazyItemScope.(index: Int) -> Unit,
    )
}

/** The content of a Kotlin-built lazy list: host.LazyItems with the Kotlin-side calls. */
class LazyListContent : host.LazyItems(), LazyListScope {
    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) {
        item(key, R.a_2(0x4974656d, { _: Any?, _: Any?, _: Any? -> itemScope.content() }, false))
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: LazyItemScope.(index: Int) -> Unit,
    ) {
        val block = { _: Any?, index: Any?, _: Any?, _: Any? -> itemScope.itemContent(index as Int) }
        b(count, key, contentType, R.a_2(0x4974656e, block, false))
    }
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: LazyItemScope.(item: T) -> Unit,
) = items(
    items.size,
    if (key != null) { index: Int -> key(items[index]) } else null,
    { index: Int -> contentType(items[index]) },
) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline itemContent: LazyItemScope.(index: Int, item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(index, items[index]) } else null) { itemContent(it, items[it]) }

/** What a list's last layout knows: here, how many items it had. */
class LazyListLayoutInfo internal constructor(val totalItemsCount: Int, val visibleItemsInfo: List<LazyListItemInfo>)

interface LazyListItemInfo {
    val index: Int
    val key: Any
}

/** The scroll position of a lazy list. It is open so that the shrunk Java LazyListState can be one. */
open class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : ScrollableState {
    var firstVisibleItemIndex: Int = firstVisibleItemIndex
        private set
    var firstVisibleItemScrollOffset: Int = firstVisibleItemScrollOffset
        private set
    var layoutInfo: LazyListLayoutInfo = LazyListLayoutInfo(0, emptyList())
        internal set
    /**
     * This is always false. canScrollForward looks only at the index: with 10 items it is true up
     * to index 8 and false at 9, whereas Compose decides from the measured layout.
     */
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = firstVisibleItemIndex < layoutInfo.totalItemsCount - 1
    val canScrollBackward: Boolean get() = firstVisibleItemIndex > 0

    /**
     * Stores the index and offset at once, with no check or clamp, where Compose rejects a
     * negative index. animateScrollToItem jumps here rather than animating.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
    }

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)

    /** scrollToItem under its shrunk name, as the Kotlin files in app/chat4 call it. */
    suspend fun i(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)

    // The lazy layout's internals, which ComposeSupport.5.kt's lazyList (a copy of LazyList) reads.
    val nearestRange: IntRange get() = 0 until layoutInfo.totalItemsCount
    val remeasurementModifier: Modifier get() = Modifier
    val awaitLayoutModifier: Modifier get() = Modifier
    val beyondBoundsInfo: Any get() = Unit
    val itemAnimator: ItemAnimator = ItemAnimator()
    val internalInteractionSource: MutableInteractionSource = MutableInteractionSource()
    val prefetchState: Any get() = Unit

    class ItemAnimator internal constructor() {
        val modifier: Modifier get() = Modifier
    }
}

/**
 * Uses remember where Compose uses rememberSaveable, so the scroll position is not kept when the
 * activity is recreated.
 */
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { t.w_2(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

private fun lazyList(key: Int, modifier: Modifier, state: LazyListState, content: LazyListScope.() -> Unit) {
    val composer = currentComposer
    host.Record.open(composer, key, "list", modifier)
    try {
        val items = LazyListContent()
        items.content()
        state.layoutInfo = LazyListLayoutInfo(items.size(), emptyList())
        items.compose(composer)
    } finally {
        host.Record.end(composer)
    }
}

/**
 * contentPadding, reverseLayout, arrangement, alignment, flingBehavior and userScrollEnabled are
 * ignored, and items are recorded in the order they are declared.
 */
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList(0x4c436f6c, modifier, state, content)

fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList(0x4c526f77, modifier, state, content)
