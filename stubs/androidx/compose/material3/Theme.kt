// Stand-in: androidx.compose.material3's theme (MaterialTheme, ColorScheme, Typography, Shapes,
// lightColorScheme, darkColorScheme, LocalContentColor, ExperimentalMaterial3Api): plain values,
// provided through composition locals. The classes are open so that the shrunk Java names
// (G.X_2 ColorScheme, G.O2 Typography, G.U1 Shapes) can be the same objects.
@file:Suppress("unused")

package androidx.compose.material3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@RequiresOptIn
annotation class ExperimentalMaterial3Api

/**
 * The colour roles. The constructor takes the 36 packed colours in the order of the shrunk Java
 * ColorScheme (G.X_2), so that class can be this one.
 */
open class ColorScheme(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
    inversePrimary: Long, secondary: Long, onSecondary: Long, secondaryContainer: Long,
    onSecondaryContainer: Long, tertiary: Long, onTertiary: Long, tertiaryContainer: Long,
    onTertiaryContainer: Long, background: Long, onBackground: Long, surface: Long,
    onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long,
    inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long,
    errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long,
    scrim: Long, surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long,
    surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long,
) {
    val primary: Color = Color(primary.toULong())
    val onPrimary: Color = Color(onPrimary.toULong())
    val primaryContainer: Color = Color(primaryContainer.toULong())
    val onPrimaryContainer: Color = Color(onPrimaryContainer.toULong())
    val inversePrimary: Color = Color(inversePrimary.toULong())
    val secondary: Color = Color(secondary.toULong())
    val onSecondary: Color = Color(onSecondary.toULong())
    val secondaryContainer: Color = Color(secondaryContainer.toULong())
    val onSecondaryContainer: Color = Color(onSecondaryContainer.toULong())
    val tertiary: Color = Color(tertiary.toULong())
    val onTertiary: Color = Color(onTertiary.toULong())
    val tertiaryContainer: Color = Color(tertiaryContainer.toULong())
    val onTertiaryContainer: Color = Color(onTertiaryContainer.toULong())
    val background: Color = Color(background.toULong())
    val onBackground: Color = Color(onBackground.toULong())
    val surface: Color = Color(surface.toULong())
    val onSurface: Color = Color(onSurface.toULong())
    val surfaceVariant: Color = Color(surfaceVariant.toULong())
    val onSurfaceVariant: Color = Color(onSurfaceVariant.toULong())
    val surfaceTint: Color = Color(surfaceTint.toULong())
    val inverseSurface: Color = Color(inverseSurface.toULong())
    val inverseOnSurface: Color = Color(inverseOnSurface.toULong())
    val error: Color = Color(error.toULong())
    val onError: Color = Color(onError.toULong())
    val errorContainer: Color = Color(errorContainer.toULong())
    val onErrorContainer: Color = Color(onErrorContainer.toULong())
    val outline: Color = Color(outline.toULong())
    val outlineVariant: Color = Color(outlineVariant.toULong())
    val scrim: Color = Color(scrim.toULong())
    val surfaceBright: Color = Color(surfaceBright.toULong())
    val surfaceContainer: Color = Color(surfaceContainer.toULong())
    val surfaceContainerHigh: Color = Color(surfaceContainerHigh.toULong())
    val surfaceContainerHighest: Color = Color(surfaceContainerHighest.toULong())
    val surfaceContainerLow: Color = Color(surfaceContainerLow.toULong())
    val surfaceContainerLowest: Color = Color(surfaceContainerLowest.toULong())
    val surfaceDim: Color = Color(surfaceDim.toULong())
}

private fun scheme(light: Boolean, primary: Color, onPrimary: Color, background: Color, onBackground: Color,
                   surface: Color, onSurface: Color, error: Color): ColorScheme {
    val neutral = if (light) Color(0xFFE7E0EC) else Color(0xFF49454F)
    val onNeutral = if (light) Color(0xFF49454F) else Color(0xFFCAC4D0)
    val c = listOf(
        primary, onPrimary, primary, onPrimary, primary, primary, onPrimary, primary, onPrimary,
        primary, onPrimary, primary, onPrimary, background, onBackground, surface, onSurface,
        neutral, onNeutral, primary, onSurface, surface, error, onPrimary, error, onPrimary,
        onNeutral, neutral, Color.Black, surface, surface, surface, surface, surface, surface, surface,
    ).map { it.value.toLong() }
    return ColorScheme(
        c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17],
        c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35],
    )
}

/**
 * Takes seven roles where Material3 takes all of them. scheme copies the rest from these seven, so
 * primaryContainer equals primary and each surface container equals surface, whereas Material3
 * gives each role its own tone.
 */
fun lightColorScheme(
    primary: Color = Color(0xFF6750A4), onPrimary: Color = Color.White,
    background: Color = Color(0xFFFEF7FF), onBackground: Color = Color(0xFF1D1B20),
    surface: Color = Color(0xFFFEF7FF), onSurface: Color = Color(0xFF1D1B20),
    error: Color = Color(0xFFB3261E),
): ColorScheme = scheme(true, primary, onPrimary, background, onBackground, surface, onSurface, error)

fun darkColorScheme(
    primary: Color = Color(0xFFD0BCFF), onPrimary: Color = Color(0xFF381E72),
    background: Color = Color(0xFF141218), onBackground: Color = Color(0xFFE6E0E9),
    surface: Color = Color(0xFF141218), onSurface: Color = Color(0xFFE6E0E9),
    error: Color = Color(0xFFF2B8B5),
): ColorScheme = scheme(false, primary, onPrimary, background, onBackground, surface, onSurface, error)

/**
 * Every style defaults to TextStyle.Default, whereas Material3's defaults give each role its own
 * size, weight and line height.
 */
open class Typography(
    val displayLarge: TextStyle = TextStyle.Default,
    val displayMedium: TextStyle = TextStyle.Default,
    val displaySmall: TextStyle = TextStyle.Default,
    val headlineLarge: TextStyle = TextStyle.Default,
    val headlineMedium: TextStyle = TextStyle.Default,
    val headlineSmall: TextStyle = TextStyle.Default,
    val titleLarge: TextStyle = TextStyle.Default,
    val titleMedium: TextStyle = TextStyle.Default,
    val titleSmall: TextStyle = TextStyle.Default,
    val bodyLarge: TextStyle = TextStyle.Default,
    val bodyMedium: TextStyle = TextStyle.Default,
    val bodySmall: TextStyle = TextStyle.Default,
    val labelLarge: TextStyle = TextStyle.Default,
    val labelMedium: TextStyle = TextStyle.Default,
    val labelSmall: TextStyle = TextStyle.Default,
) {
    /** titleSmall, bodySmall and labelSmall under their shrunk names, as SettingsPanelContent.kt reads them. */
    val i: TextStyle get() = titleSmall
    val l: TextStyle get() = bodySmall
    val o: TextStyle get() = labelSmall
}

open class Shapes(
    val extraSmall: Shape = RoundedCornerShape(4.dp),
    val small: Shape = RoundedCornerShape(8.dp),
    val medium: Shape = RoundedCornerShape(12.dp),
    val large: Shape = RoundedCornerShape(16.dp),
    val extraLarge: Shape = RoundedCornerShape(28.dp),
)

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { lightColorScheme() }
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
val LocalShapes: ProvidableCompositionLocal<Shapes> = staticCompositionLocalOf { Shapes() }
val LocalContentColor: ProvidableCompositionLocal<Color> = staticCompositionLocalOf { Color.Black }
val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = staticCompositionLocalOf { TextStyle.Default }

object MaterialTheme {
    val colorScheme: ColorScheme get() = LocalColorScheme.current
    val typography: Typography get() = LocalTypography.current
    val shapes: Shapes get() = LocalShapes.current
}

/**
 * Provides only these three locals. Material3's MaterialTheme also sets LocalTextStyle to
 * typography.bodyLarge and provides a ripple indication and text-selection colours, so text here
 * keeps TextStyle.Default unless a style is given.
 */
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: () -> Unit,
) {
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalShapes provides shapes,
        LocalTypography provides typography,
        content = content,
    )
}
