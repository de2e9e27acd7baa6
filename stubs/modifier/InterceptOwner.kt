// Stand-in: androidx.compose.ui.Modifier.Node seen through its delegate (InterceptOwner.mode) and its
// isAttached flag (mode.flags), under the friendly names ComposeSupport.runIntercepted uses.
package modifier

interface InterceptOwner {
    val mode: Mode

    interface Mode {
        val flags: Boolean
    }
}
