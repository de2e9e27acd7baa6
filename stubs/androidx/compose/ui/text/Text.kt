// Stand-in: androidx.compose.ui.text.TextStyle: plain values; nothing is laid out. Its primary
// constructor takes the packed forms (colour and text units as longs), as the shrunk Java
// TextStyle (C0.I_2) passes them, so that class can be this one; Kotlin callers use the typed one.
@file:Suppress("unused")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

open class TextStyle(
    packedColor: Long,
    packedFontSize: Long,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    packedLetterSpacing: Long,
    textAlignValue: Int,
    packedLineHeight: Long,
) {
    val color: Color = Color(packedColor.toULong())
    val fontSize: TextUnit = TextUnit(packedFontSize)
    val letterSpacing: TextUnit = TextUnit(packedLetterSpacing)
    val textAlign: TextAlign? = if (textAlignValue == 0) null else TextAlign(textAlignValue)
    val lineHeight: TextUnit = TextUnit(packedLineHeight)

    constructor(
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) : this(
        color.value.toLong(), fontSize.packedValue, fontWeight, fontFamily, letterSpacing.packedValue,
        textAlign?.value ?: 0, lineHeight.packedValue,
    )

    /**
     * Carries only these seven properties; Compose's copy also takes font style, background,
     * shadow and more, and keeps them.
     */
    fun copy(
        color: Color = this.color,
        fontSize: TextUnit = this.fontSize,
        fontWeight: FontWeight? = this.fontWeight,
        fontFamily: FontFamily? = this.fontFamily,
        letterSpacing: TextUnit = this.letterSpacing,
        textAlign: TextAlign? = this.textAlign,
        lineHeight: TextUnit = this.lineHeight,
    ) = TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight)

    companion object {
        val Default = TextStyle()
    }
}
