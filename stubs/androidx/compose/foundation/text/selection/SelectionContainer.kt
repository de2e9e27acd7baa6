// Stand-in: androidx.compose.foundation.text.selection.SelectionContainer: runs its content
// (text selection does not happen here).
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.Modifier

fun SelectionContainer(modifier: Modifier = Modifier, content: () -> Unit) {
    content()
}
