// Stand-in: androidx.compose.foundation.text.KeyboardActions, what a text field does when the
// keyboard's action key is pressed (its receiver is the shrunk KeyboardActionScope app.sync2.X_2).
// OutlinedTextField hands it to the recorded field, where the host's `enter` command presses it.
package androidx.compose.foundation.text

/**
 * Holds only onSend; Compose also has onDone, onGo, onNext, onPrevious and onSearch.
 */
class KeyboardActions(val onSend: (app.sync2.X_2.() -> Unit)? = null) {
    /** Presses the action key: runs the action that is set. */
    fun press() {
        onSend?.invoke(object : app.sync2.X_2 {})
    }
}
