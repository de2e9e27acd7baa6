/*
 * Controls a VideoView held in a shared state. Kind 0 calls RemoteSessions.setFlag on the view
 * state with true, nulls the second state and writes "" to the other two. Any other kind toggles
 * playback: it pauses when playing is true, otherwise it rewinds to 0 if the position has reached
 * the duration and then starts. After either choice it flips the playing flag.
 */
package app.chat4;

import android.widget.VideoView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoPlayPauseToggle implements Function0 {
    public final int kind;
    /**
     * The field names fit the toggle branch; kind 0 writes null and "" into these same states.
     */
    public final J.c0_2 playerView;
    public final J.c0_2 playing;
    public final J.c0_2 position;
    public final J.c0_2 duration;

    public VideoPlayPauseToggle(J.c0_2 mutableState, J.c0_2 mutableState2, J.c0_2 mutableState3, J.c0_2 mutableState4, int i) {
        this.kind = i;
        this.playerView = mutableState;
        this.playing = mutableState2;
        this.position = mutableState3;
        this.duration = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                app.sollanix.remote.RemoteSessions.setFlag(this.playerView, true);
                this.playing.setValue(null);
                this.position.setValue("");
                this.duration.setValue("");
                return Unit.INSTANCE;
            default:
                VideoView videoView = (VideoView) this.playerView.getValue();
                // A null view makes the toggle do nothing, and playing keeps its value.
                if (videoView != null) {
                    J.c0_2 mutableState = this.playing;
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        videoView.pause();
                    } else {
                        // Position is read as a float and duration as an int. Position 10.0 with
                        // duration 10 counts as finished and rewinds to 0; 9.5 with 10 resumes in
                        // place.
                        if (((Number) this.position.getValue()).floatValue() >= ((Number) this.duration.getValue()).intValue()) {
                            videoView.seekTo(0);
                        }
                        videoView.start();
                    }
                    // The flag is flipped from its own current value, not from what the view
                    // reports.
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                }
                return Unit.INSTANCE;
        }
    }
}
