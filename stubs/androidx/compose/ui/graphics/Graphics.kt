// Stand-in: androidx.compose.ui.graphics (Color, Shape, RectangleShape, ImageBitmap and
// asImageBitmap, ColorFilter, FilterQuality, StrokeCap): plain values; nothing is drawn.
@file:Suppress("unused")

package androidx.compose.ui.graphics

/** A colour packed as Compose packs an sRGB colour: ARGB in the high 32 bits. */
@JvmInline
value class Color(val value: ULong) {
    private val argb: Long get() = (value shr 32).toLong()
    val alpha: Float get() = ((argb shr 24) and 0xff) / 255f
    val red: Float get() = ((argb shr 16) and 0xff) / 255f
    val green: Float get() = ((argb shr 8) and 0xff) / 255f
    val blue: Float get() = (argb and 0xff) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Gray = Color(0xFF888888)
        val Unspecified = Color(16UL)
    }
}

fun Color(color: Long): Color = Color((color.toULong() and 0xffffffffUL) shl 32)

fun Color(color: Int): Color = Color(color.toLong())

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun c(f: Float) = (f.coerceIn(0f, 1f) * 255f + 0.5f).toInt().toLong()
    return Color((c(alpha) shl 24) or (c(red) shl 16) or (c(green) shl 8) or c(blue))
}

fun Color.toArgb(): Int = (value shr 32).toInt()

/** A shape outline; the stand-in draws none. */
interface Shape

val RectangleShape: Shape = object : Shape {}

/** A bitmap image: here the Android bitmap it came from. */
interface ImageBitmap {
    val width: Int
    val height: Int
    val bitmap: android.graphics.Bitmap
}

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = c0.g_2(this)

open class ColorFilter {
    companion object {
        /**
         * The colour is ignored and the filter holds nothing here, unlike Compose, where tint
         * gives a blend-mode filter that carries the colour.
         */
        fun tint(color: Color): ColorFilter = ColorFilter()
    }
}

@JvmInline
value class FilterQuality(val value: Int) {
    companion object {
        val None = FilterQuality(0)
        val Low = FilterQuality(1)
        val Medium = FilterQuality(2)
        val High = FilterQuality(3)
    }
}

@JvmInline
value class StrokeCap(val value: Int) {
    companion object {
        val Butt = StrokeCap(0)
        val Round = StrokeCap(1)
        val Square = StrokeCap(2)
    }
}

/** A brush; only solid colours are used. */
open class Brush

class SolidColor(val value: Color) : Brush()
