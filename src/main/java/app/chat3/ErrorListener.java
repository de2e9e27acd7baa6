/*
 * Turns a MediaPlayer error for the current playback into a stop of the owner and a message in its
 * loading value; errors from older playbacks are swallowed without touching the owner.
 */
package app.chat3;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final long playbackId;
    public final AudioPlayer owner;
    public final MediaPlayer player;

    public ErrorListener(long token, AudioPlayer owner, MediaPlayer player) {
        this.playbackId = token;
        this.owner = owner;
        this.player = player;
    }

    @Override public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AudioPlayer audioPlayer = this.owner;
        if (this.playbackId == audioPlayer.token) {
            audioPlayer.stop();
            audioPlayer.loading.setValue("Audio playback failed. You can still save or share it.");
        }
        // Returning true marks every error as handled, so MediaPlayer does not go on to call its
        // completion listener, and a failure never reaches CompletionListener's onFinished.
        return true;
    }
}
