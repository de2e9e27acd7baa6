/*
 * Stops the owning AudioPlayer whenever audio focus is lost.
 */
package app.chat3;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioPlayer owner;
    public AudioFocusListener(AudioPlayer owner) {
        this.owner = owner;
    }
    @Override public final void onAudioFocusChange(int focusChange) {
        // Every negative focus code is a kind of loss, including transient and duckable losses, so
        // each of them stops playback.
        if (focusChange < 0) {
            this.owner.stop();
        }
    }
}
