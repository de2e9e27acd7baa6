// Stand-in: androidx.compose.foundation.layout's window insets (WindowInsets, WindowInsetsSides,
// systemBars, safeDrawing, only, windowInsetsPadding, navigationBarsPadding, imePadding): there
// are no system bars here, so the padding modifiers return the receiver.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

class WindowInsets internal constructor(val name: String) {
    companion object
}

@JvmInline
value class WindowInsetsSides(val value: Int) {
    operator fun plus(sides: WindowInsetsSides) = WindowInsetsSides(value or sides.value)

    companion object {
        val Start = WindowInsetsSides(9)
        val End = WindowInsetsSides(6)
        val Top = WindowInsetsSides(16)
        val Bottom = WindowInsetsSides(32)
        val Left = WindowInsetsSides(10)
        val Right = WindowInsetsSides(5)
        val Horizontal = WindowInsetsSides(15)
        val Vertical = WindowInsetsSides(48)
    }
}

val WindowInsets.Companion.systemBars: WindowInsets get() = WindowInsets("systemBars")
val WindowInsets.Companion.safeDrawing: WindowInsets get() = WindowInsets("safeDrawing")
val WindowInsets.Companion.navigationBars: WindowInsets get() = WindowInsets("navigationBars")
val WindowInsets.Companion.statusBars: WindowInsets get() = WindowInsets("statusBars")
val WindowInsets.Companion.ime: WindowInsets get() = WindowInsets("ime")

/**
 * The sides are ignored and the same insets come back, unlike Compose, which keeps only the chosen
 * sides; the padding modifiers below return the receiver and add no padding.
 */
fun WindowInsets.only(sides: WindowInsetsSides): WindowInsets = this

fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = this
fun Modifier.navigationBarsPadding(): Modifier = this
fun Modifier.statusBarsPadding(): Modifier = this
fun Modifier.systemBarsPadding(): Modifier = this
fun Modifier.imePadding(): Modifier = this
