package app.chat3

import android.app.Application
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf

class AudioPlayer(context: Application) {
    private val audioManager = context.applicationContext.getSystemService(Application.AUDIO_SERVICE) as AudioManager
    val current = mutableStateOf<String?>(null)
    val loading = mutableStateOf<String?>(null)
    private var player: MediaPlayer? = null
    private var token = 0L
    private var focusRequest: AudioFocusRequest? = null

    fun stop() {
        token += 1L
        current.value = null
        player?.let { mediaPlayer ->
            runCatching { mediaPlayer.stop() }
            mediaPlayer.release()
        }
        player = null
        // Audio focus is returned only if a request is held.
        focusRequest?.let(audioManager::abandonAudioFocusRequest)
        focusRequest = null
    }
}
