// Stand-in: androidx.compose.foundation's modifiers, Image and Canvas (background, border, clickable,
// horizontalScroll, verticalScroll, scrollingContainer, Image, Canvas, ScrollState, rememberScrollState).
// clickable records its action (host.Clickable); Image records its content description; Canvas runs
// its block on a zero-size DrawScope; the others draw or scroll nothing and return the receiver.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import host.with

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this

fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = this

fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = this

fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = this

fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this.with(host.Clickable(onClick, enabled, onClickLabel))

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this.with(host.Clickable(onClick, enabled, onClickLabel))

/** The scroll position of a scrolling container; nothing scrolls here, so it stays where it is put. */
class ScrollState(initial: Int) : ScrollableState {
    // value is a plain field, not snapshot state, so changing it does not recompose readers as
    // androidx's ScrollState does.
    var value: Int = initial
        private set
    val maxValue: Int get() = Int.MAX_VALUE

    suspend fun scrollTo(value: Int): Float {
        // The target is not clamped here, so a negative value is kept as is, whereas androidx
        // coerces it into 0..maxValue.
        val moved = value - this.value
        this.value = value
        return moved.toFloat()
    }

    suspend fun animateScrollTo(value: Int) {
        scrollTo(value)
    }
}

/**
 * This uses plain remember, so the position is lost when the activity is recreated, whereas
 * androidx saves it with rememberSaveable.
 */
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.horizontalScroll(
    state: ScrollState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
): Modifier = this

fun Modifier.verticalScroll(
    state: ScrollState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
): Modifier = this

fun Modifier.scrollingContainer(
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
): Modifier = this

private fun recordImage(contentDescription: String?, modifier: Modifier) {
    val composer = currentComposer
    val node = host.Record.open(composer, 0x496d6167, "image", modifier)
    if (contentDescription != null && node.description == null) {
        node.description = contentDescription
    }
    host.Record.end(composer)
}

fun Image(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = FilterQuality.Low,
) = recordImage(contentDescription, modifier)

fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) = recordImage(contentDescription, modifier)

fun Image(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) = recordImage(contentDescription, modifier)

/** A drawing area: each composition runs onDraw once on a DrawScope of zero size (nothing is drawn). */
fun Canvas(modifier: Modifier, onDraw: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit) =
    object : androidx.compose.ui.graphics.drawscope.DrawScope {}.onDraw()

/** A border's width and colour. */
class BorderStroke(val width: Dp, val brush: Brush)

fun BorderStroke(width: Dp, color: Color) = BorderStroke(width, androidx.compose.ui.graphics.SolidColor(color))
