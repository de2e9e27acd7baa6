/*
 * Starts playback once a MediaPlayer has finished preparing. On success the played file's path
 * goes into the owner's current value, and on failure a message goes into loading; a preparation
 * that finishes after a newer playback began only releases its player.
 */
package app.chat3;

import android.media.MediaPlayer;

import java.io.File;

import s1.j_2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final long playbackId;
    public final AudioPlayer owner;
    public final MediaPlayer player;
    public final File file;

    public PreparedListener(long token, AudioPlayer owner, MediaPlayer player, File file) {
        this.playbackId = token;
        this.owner = owner;
        this.player = player;
        this.file = file;
    }

    @Override public final void onPrepared(MediaPlayer mediaPlayer) {
        File outputFile = this.file;
        AudioPlayer audioPlayer = this.owner;
        // A token mismatch means this player was replaced while it was preparing, so it is
        // released here instead of being started.
        if (this.playbackId == audioPlayer.token) {
            Object result;
            // start and the update of current share one try, so current is set only if start did
            // not throw; any throwable becomes a failure value, which is checked below.
            try {
                mediaPlayer.start();
                String absolutePath = outputFile.getPath();
                audioPlayer.current.setValue(absolutePath);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A non-null j_2.a(result) takes the failure branch: this.player is stopped and
            // loading gets a fallback message, and if start threw, current was never updated.
            if (j_2.a(result) != null) {
                this.player.stop();
                audioPlayer.loading.setValue("Audio playback could not start. You can still save or share it.");
            }
        } else {
            mediaPlayer.release();
        }
    }
}
