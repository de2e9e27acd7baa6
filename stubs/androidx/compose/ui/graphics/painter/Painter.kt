// Stand-in: androidx.compose.ui.graphics.painter (Painter, BitmapPainter): plain holders.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

abstract class Painter

/**
 * Compose throws for an offset or size outside the image; this class doesn't.
 */
class BitmapPainter(
    val image: ImageBitmap,
    val srcOffset: IntOffset = IntOffset.Zero,
    val srcSize: IntSize = IntSize(image.width, image.height),
    val filterQuality: FilterQuality = FilterQuality.Low,
) : Painter()
