/*
 * Holds playback state for one MediaPlayer at a time: Compose state for the current and loading
 * item, the active player, its audio focus request and a counter token. stop advances the token,
 * clears the current item, releases the player and gives up audio focus.
 */
package app.chat3

import android.app.Application
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf

class AudioPlayer(context: Application) {
    @JvmField val audioManager = context.applicationContext.getSystemService(Application.AUDIO_SERVICE) as AudioManager
    @JvmField val current = mutableStateOf<String?>(null)
    @JvmField val loading = mutableStateOf<String?>(null)
    @JvmField var player: MediaPlayer? = null
    @JvmField var token = 0L
    @JvmField var focusRequest: AudioFocusRequest? = null

    fun stop() {
        // Incrementing first means any value of token read before this stop no longer matches the
        // new one.
        token += 1L
        current.value = null
        player?.let { mediaPlayer ->
            runCatching { mediaPlayer.stop() }
            mediaPlayer.release()
        }
        player = null
        focusRequest?.let(audioManager::abandonAudioFocusRequest)
        focusRequest = null
    }
}
