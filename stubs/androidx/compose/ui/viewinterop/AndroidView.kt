// Stand-in: androidx.compose.ui.viewinterop.AndroidView: the view is made once (remembered) and
// updated on each pass; it is not attached to a window. A VideoView's clip is prepared once it is
// made, as a device does when the view is shown: its prepared listener gets the device's media
// player for that clip (under Robolectric, a player whose clip lasts as long as the host's media
// info says). When the view leaves the composition, onRelease gets it.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.VideoView
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowVideoView

private class ViewHolder<T : View>(val view: T, val onRelease: (T) -> Unit) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = onRelease(view)
}

private fun prepareClip(view: View) {
    if (view !is VideoView) return
    val shadow = Shadow.extract<ShadowVideoView>(view)
    val listener = shadow.onPreparedListener ?: return
    val player = MediaPlayer()
    try {
        player.setDataSource(shadow.videoPath)
        player.prepare()
    } catch (e: Exception) {
        return
    }
    listener.onPrepared(player)
}

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, onRelease: (T) -> Unit = {}, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { ViewHolder(factory(context).also(::prepareClip), onRelease) }.view
    // Update runs on every pass here; in Compose it runs again only when state it read changes.
    update(view)
    host.Record.open(androidx.compose.runtime.currentComposer, 0x56696577, "view", modifier)
    host.Record.end(androidx.compose.runtime.currentComposer)
}
