// Stand-in: androidx.compose.foundation.lazy.layout (LazyLayout, LazyLayoutItemProvider,
// NearestRangeKeyIndexMap, lazyLayoutSemantics, LazyLayoutBeyondBoundsModifierLocal,
// LazySaveableStateHolder): LazyLayout records a list node and composes every item of a lazy
// list's provider; the rest are plain markers.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.LazyListBeyondBoundsState
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

interface LazyLayoutItemProvider {
    val itemCount: Int
    fun Item(index: Int, key: Any)
}

class NearestRangeKeyIndexMap(val range: IntRange, val content: LazyListIntervalContent)

fun Modifier.lazyLayoutSemantics(
    itemProviderLambda: () -> LazyLayoutItemProvider,
    state: LazyLayoutSemanticState,
    orientation: Orientation,
    userScrollEnabled: Boolean,
    reverseScrolling: Boolean,
): Modifier = this

class LazyLayoutBeyondBoundsModifierLocal(
    val state: LazyListBeyondBoundsState,
    val beyondBoundsInfo: Any,
    val reverseLayout: Boolean,
    val layoutDirection: LayoutDirection,
    val orientation: Orientation,
) : Modifier

/**
 * Ignores prefetchState and measurePolicy and composes every item at once, where Compose composes
 * only the items it places. A provider that is not a LazyListItemProviderImpl composes nothing.
 */
fun LazyLayout(itemProvider: () -> LazyLayoutItemProvider, modifier: Modifier = Modifier, prefetchState: Any? = null, measurePolicy: Any) {
    val composer = currentComposer
    host.Record.open(composer, 0x4c4c6179, "list", modifier)
    try {
        val provider = itemProvider()
        if (provider is LazyListItemProviderImpl) {
            provider.intervalContent.items.compose(composer)
        }
    } finally {
        host.Record.end(composer)
    }
}

/** A saveable-state holder for lazy items that saves into its parent registry. */
class LazySaveableStateHolder(
    private val parent: SaveableStateRegistry?,
    restored: Map<String, List<Any?>>?,
) : SaveableStateRegistry, SaveableStateHolder {
    private val values = HashMap<String, List<Any?>>(restored ?: emptyMap())
    var wrappedHolder: SaveableStateHolder? = null

    override fun canBeSaved(value: Any): Boolean = parent?.canBeSaved(value) ?: true
    override fun consumeRestored(key: String): Any? = values.remove(key)?.firstOrNull()
    /**
     * The provider is dropped and unregister does nothing, so performSave gives back only the
     * restored values not yet consumed; Compose saves what registered providers return.
     */
    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry =
        object : SaveableStateRegistry.Entry {
            override fun unregister() {}
        }

    override fun performSave(): Map<String, List<Any?>> = values

    override fun SaveableStateProvider(key: Any, content: () -> Unit) {
        val holder = wrappedHolder
        if (holder != null) holder.SaveableStateProvider(key, content) else content()
    }

    override fun removeState(key: Any) {
        wrappedHolder?.removeState(key)
    }
}
