package app.chat4;

import android.media.MediaPlayer;
import J.c0_2;

/** Completion listener that clears the playing flag and moves the progress to the stored position value. */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Names describe the slots. VideoContentFactory fills them with its errorState, positionState
     * and readyState, in that order.
     */
    public final c0_2 playing;
    public final c0_2 positionState;
    public final c0_2 progressState;

    public VideoCompletionListener(c0_2 state, c0_2 state2, c0_2 state3) {
        this.playing = state;
        this.positionState = state2;
        this.progressState = state3;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.playing.setValue((boolean)false);
        // The value is truncated to an int and then widened to float, so 2.7 becomes 2.0 and 1500
        // becomes 1500.0.
        float position = ((Number)this.positionState.getValue()).intValue();
        this.progressState.setValue(Float.valueOf(position));
    }
}
