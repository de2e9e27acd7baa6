/*
 * MediaPlayer error listener that marks playback as stopped by setting the state to false and
 * reports a fixed failure message through the handler. It returns true so the error counts as
 * handled.
 */
package app.chat4;

import android.media.MediaPlayer;
import kotlin.jvm.functions.Function1;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    public final Function1 handler;
    public final J.c0_2 playingState;

    public PlaybackErrorListener(Function1 handler, J.c0_2 playingState) {
        this.handler = handler;
        this.playingState = playingState;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.playingState.setValue(Boolean.FALSE);
        this.handler.invoke("Video playback failed. You can still save or share this file.");
        return true;
    }
}
