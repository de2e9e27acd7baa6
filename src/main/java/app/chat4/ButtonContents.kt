/*
 * Each object holds one RowScope lambda with a fixed Text, created once with the object, so every
 * button that uses it shares the same instance.
 */
package app.chat4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/** The label of the confirm button that deletes a chat (SettingsPanelContent pane 0). */
object ConversationButtonContent {
    val content: RowScope.() -> Unit = { Text("Delete") }
}

/** The label of the confirm button that removes a picture or clip from Imagine (pane 1). */
object MediaButtonContent {
    val content: RowScope.() -> Unit = { Text("Remove") }
}
