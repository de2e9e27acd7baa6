/*
 * Draws the settings screens' shared pieces: a text row, a row with trailing content, a content
 * column, an error view with a retry button and a spinner. The Java forms hand their composer on
 * to the content lambdas they invoke, always with 0 as the changed value.
 */
@file:JvmName("SettingsScreensKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier

/*
 * The settings screens' building blocks: rows, the page box, the retry view and the spinner.
 * Java callers use the compiled forms `(…, composer, changed[, defaults])`; bit i of defaults
 * means parameter i takes its default.
 */

/** A settings row: title and subtitle, clickable when onClick is given (Kotlin form). */
fun SettingsRow(title: String, subtitle: String, onClick: (() -> Any?)? = null) {
    // Only a given onClick makes the column clickable; the wrapper drops the lambda's return value
    // so any lambda fits.
    val modifier = if (onClick != null) Modifier.clickable(onClick = { onClick() }) else Modifier
    Column(modifier = modifier) {
        Text(title)
        // An empty subtitle adds no second line.
        if (subtitle.isNotEmpty()) Text(subtitle)
    }
}

/** Java form of SettingsRow: title, subtitle, trailing content (default none) and modifier (default none). */
fun SettingsRow(title: String, subtitle: String, trailing: R.a_2?, modifier: V.q_2?, composer: J.p_2, changed: Int, defaults: Int) {
    // Example: defaults 12 sets bits 2 and 3, so both trailing and modifier are ignored; a
    // modifier that is not a Modifier also falls back to the plain Modifier.
    val mod = if (defaults and 8 == 0) modifier as? Modifier ?: Modifier else Modifier
    val trailingContent = if (defaults and 4 == 0) trailing else null
    Row(modifier = mod) {
        Column {
            Text(title)
            if (subtitle.isNotEmpty()) Text(subtitle)
        }
        trailingContent?.invoke(composer, 0)
    }
}

/** A page body in its padded column. */
fun ContentBox(content: R.a_2, composer: J.p_2, changed: Int) {
    Column { content.invoke(composer, 0) }
}

/** An error message with a "Retry" button. */
fun RetryErrorView(message: String, onRetry: Function0<*>, composer: J.p_2, changed: Int) {
    Column {
        Text(message)
        TextButton(onClick = { onRetry.invoke() }) { Text("Retry") }
    }
}

/** A centred spinner. */
fun LoadingIndicator(changed: Int, composer: J.p_2) {
    CircularProgressIndicator()
}
