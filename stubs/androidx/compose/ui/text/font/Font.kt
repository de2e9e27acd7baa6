// Stand-in: androidx.compose.ui.text.font (FontFamily, FontWeight, FontStyle): plain values; no
// font is loaded.
@file:Suppress("unused")

package androidx.compose.ui.text.font

open class FontFamily {
    companion object {
        val Default = FontFamily()
        val Monospace = FontFamily()
        val SansSerif = FontFamily()
        val Serif = FontFamily()
    }
}

/**
 * Nothing checks here that weight is within 1..1000, which Compose's constructor requires.
 */
open class FontWeight(val weight: Int) {
    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}
