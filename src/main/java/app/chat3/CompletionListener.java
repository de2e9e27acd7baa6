package app.chat3;

import android.media.MediaPlayer;
import E1.a_2;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final long playbackId;
    public final AudioPlayer owner;
    public final MediaPlayer player;
    public final a_2 onFinished;

    public CompletionListener(long token, AudioPlayer owner, MediaPlayer player, a_2 onFinished) {
        this.playbackId = token;
        this.owner = owner;
        this.player = player;
        this.onFinished = onFinished;
    }

    @Override public final void onCompletion(MediaPlayer mediaPlayer) {
        // Completions from an earlier playback are ignored, so onFinished runs only for the
        // current token.
        if (this.playbackId == this.owner.token) {
            this.owner.stop();
            this.onFinished.b();
        }
    }
}
