// Stand-in: androidx.compose.foundation.layout's containers (Column, Row, Box, FlowRow, Spacer)
// and their scopes and arrangements. A container records a node for its modifier and runs its
// content in a group; weight and align return the modifier unchanged.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@RequiresOptIn
annotation class ExperimentalLayoutApi

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")

    /**
     * The result is only a label and the spacing is never applied, whereas androidx's arrangement
     * places children this far apart.
     */
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy($space)")
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Named("spacedBy($space)")
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Named("spacedBy($space)")
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
}

interface FlowRowScope : RowScope

private object ColumnScopeInstance : s.t_2(), ColumnScope
private object RowScopeInstance : s.c0_2(), RowScope
private object BoxScopeInstance : BoxScope
private object FlowRowScopeInstance : FlowRowScope

/** Runs content inside a recorded container node of the given kind. */
inline fun <S> container(key: Int, kind: String, modifier: Modifier, scope: S, content: S.() -> Unit) {
    val composer = currentComposer
    host.Record.open(composer, key, kind, modifier)
    try {
        scope.content()
    } finally {
        host.Record.end(composer)
    }
}

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) = container(0x436f6c75, "column", modifier, ColumnScopeInstance as ColumnScope, content)

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) = container(0x526f7720, "row", modifier, RowScopeInstance as RowScope, content)

fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit,
) = container(0x426f7820, "box", modifier, BoxScopeInstance as BoxScope, content)

fun Box(modifier: Modifier) = container(0x426f7820, "box", modifier, BoxScopeInstance as BoxScope) {}

/**
 * FlowRow is recorded with kind "row", the same as Row, and maxItemsInEachRow is ignored, whereas
 * androidx wraps items onto new rows.
 */
@ExperimentalLayoutApi
fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    content: FlowRowScope.() -> Unit,
) = container(0x466c6f77, "row", modifier, FlowRowScopeInstance as FlowRowScope, content)

/**
 * Spacer records no node, unlike the containers above, whereas androidx's Spacer is a layout that
 * takes up its modifier's size.
 */
fun Spacer(modifier: Modifier) {
}
