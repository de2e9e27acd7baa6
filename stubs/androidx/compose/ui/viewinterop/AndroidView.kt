// Stand-in: androidx.compose.ui.viewinterop.AndroidView: the view is made once (remembered) and
// updated on each pass; it is not attached to a window. When it leaves the composition, onRelease
// gets it.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

private class ViewHolder<T : View>(val view: T, val onRelease: (T) -> Unit) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = onRelease(view)
}

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, onRelease: (T) -> Unit = {}, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { ViewHolder(factory(context), onRelease) }.view
    update(view)
    host.Record.open(androidx.compose.runtime.currentComposer, 0x56696577, "view", modifier)
    host.Record.end(androidx.compose.runtime.currentComposer)
}
