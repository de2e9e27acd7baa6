// Stand-in: androidx.compose.ui.viewinterop.AndroidView: the view is made once (remembered) and
// updated on each pass; it is not attached to a window.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    update(view)
    host.Record.open(androidx.compose.runtime.currentComposer, 0x56696577, "view", modifier)
    host.Record.end(androidx.compose.runtime.currentComposer)
}
