// Stand-in: androidx.compose.ui.layout (Layout, MeasurePolicy, MeasureScope, Measurable,
// ContentScale): a Layout records a node for its modifier and runs its content; nothing is measured.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.ui.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

interface ContentScale {
    companion object {
        /**
         * Every scale here is one object, so any two compare equal; Compose's scales are distinct.
         */
        val Crop: ContentScale = Scale
        val Fit: ContentScale = Scale
        val FillBounds: ContentScale = Scale
        val FillWidth: ContentScale = Scale
        val FillHeight: ContentScale = Scale
        val Inside: ContentScale = Scale
        val None: ContentScale = Scale
    }
}

private object Scale : ContentScale

interface Measurable

class MeasureResult internal constructor(val width: Int, val height: Int)

interface MeasureScope {
    /**
     * The placement block is never run here, unlike Compose, which runs it to place the children.
     */
    fun layout(width: Int, height: Int, placementBlock: () -> Unit = {}): MeasureResult = MeasureResult(width, height)
}

fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
}

fun Layout(content: () -> Unit = {}, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    val composer = currentComposer
    host.Record.open(composer, 0x4c61796f, "layout", modifier)
    try {
        content()
    } finally {
        host.Record.end(composer)
    }
}

fun Layout(modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) = Layout({}, modifier, measurePolicy)
