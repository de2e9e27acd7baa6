/*
 * Handles MediaPlayer's prepared callback for one VideoView. It stores the clip length into
 * durationState through setValue, then seeks the view.
 */
package app.chat4;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final J.c0_2 durationState;
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView, J.c0_2 durationState) {
        this.videoView = videoView;
        this.durationState = durationState;
    }

    // Publishes the duration (negative, i.e. unknown, becomes 0) and shows the first frame.
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int duration = mediaPlayer.getDuration();
        Integer durationValue = duration < 0 ? 0 : Integer.valueOf(duration);
        J.c0_2 mutableState = this.durationState;
        mutableState.setValue(durationValue);
        // VideoView.seekTo takes milliseconds, so this moves to 1 ms rather than to position 0.
        this.videoView.seekTo(1);
    }
}
