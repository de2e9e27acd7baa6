/*
 * While playback is flagged, copies the VideoView position into a float state every half second,
 * using 0 when no view is set; the flag is checked only between waits.
 */
package app.chat4

import androidx.compose.runtime.MutableState
import android.widget.VideoView
import kotlinx.coroutines.delay

internal class VideoProgressPoller(
    private val isPlayingState: MutableState<Boolean>,
    private val videoViewState: MutableState<VideoView?>,
    private val positionState: MutableState<Float>
) {
    suspend fun poll() {
        while (isPlayingState.value) {
            positionState.value = videoViewState.value?.currentPosition?.toFloat() ?: 0f
            delay(500L)
        }
    }
}
