/*
 * Thin Compose wrappers over Material3 that fix the app's padding, colours and layout, so screens
 * pass in only content, text and callbacks.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.chat4.AppColors
import app.chat4.AppTheme

// Small shared UI pieces the Kotlin screens name: the theme's colours (the palette AppTheme provides),
// the screen background, a toolbar icon button, an error banner and a settings card.

@Composable
fun appColors(): AppColors = AppTheme.currentColors(currentComposer)

// AppColors holds its colours packed, as the Java screens read them; Kotlin reads one as a Color.
val Long.asColor: Color get() = Color(toULong())

/**
 * The background is applied after the caller's modifier, so any padding in that modifier lies
 * outside the painted area.
 */
@Composable
fun screenBackground(modifier: Modifier): Modifier = modifier.background(MaterialTheme.colorScheme.background)

/**
 * description becomes the icon's contentDescription for accessibility; with the default
 * Color.Unspecified tint, the icon keeps its own colours.
 */
@Composable
fun ToolbarIconButton(icon: ImageVector, description: String, onClick: () -> Unit, tint: Color = Color.Unspecified) {
    IconButton(onClick = onClick) {
        Icon(icon, contentDescription = description, tint = tint)
    }
}

@Composable
fun ErrorBanner(message: String, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        // The text sits 12 dp inside the card, in the scheme's error colour and the bodyMedium
        // style.
        Text(message, modifier = Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun SettingsCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(modifier = modifier) {
        // content runs inside a Column, so several settings rows stack vertically.
        Column { content() }
    }
}
