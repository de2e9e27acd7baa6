/*
 * Starts the captured VideoView as soon as its MediaPlayer reports it is prepared, so playback
 * begins without a separate start call.
 */
package app.chat4;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoView videoView;

    public PlayerPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.videoView.start();
    }
}
