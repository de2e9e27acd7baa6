/*
 * Handles the end of one playback: when its player finishes, the owner is stopped and the finish
 * callback runs, but only if that playback is still the owner's current one.
 */
package app.chat3;

import android.media.MediaPlayer;
import kotlin.jvm.functions.Function0;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final long playbackId;
    public final AudioPlayer owner;
    public final MediaPlayer player;
    public final Function0 onFinished;

    public CompletionListener(long token, AudioPlayer owner, MediaPlayer player, Function0 onFinished) {
        this.playbackId = token;
        this.owner = owner;
        this.player = player;
        this.onFinished = onFinished;
    }

    @Override public final void onCompletion(MediaPlayer mediaPlayer) {
        // playbackId is the owner's token captured at creation, and a mismatch means a newer
        // playback has replaced this one, so its late completion is ignored. onFinished runs only
        // after stop has returned.
        if (this.playbackId == this.owner.token) {
            this.owner.stop();
            this.onFinished.invoke();
        }
    }
}
