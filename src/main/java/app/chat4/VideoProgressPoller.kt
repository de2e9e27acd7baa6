package app.chat4

import J.c0_2
import android.widget.VideoView
import kotlinx.coroutines.delay

internal class VideoProgressPoller(
    private val isPlayingState: c0_2<Boolean>,
    private val videoViewState: c0_2<VideoView?>,
    private val positionState: c0_2<Float>
) {
    suspend fun poll() {
        // Samples about every 500 ms and stops once playback stops; a missing view reports 0.
        while (isPlayingState.value) {
            positionState.value = videoViewState.value?.currentPosition?.toFloat() ?: 0f
            delay(500L)
        }
    }
}
