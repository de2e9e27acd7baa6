// Stand-in: androidx.compose.ui.window (Dialog, DialogProperties): a shown dialog is a recorded
// container whose content runs; the caller shows it by calling it.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.ui.window

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
)

/**
 * onDismissRequest is never called and the properties are ignored here, unlike a Compose dialog
 * window.
 */
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: () -> Unit) {
    val composer = currentComposer
    host.Record.open(composer, 0x4469616c, "dialog", Modifier)
    try {
        content()
    } finally {
        host.Record.end(composer)
    }
}
