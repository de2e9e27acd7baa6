/*
 * dispose runs when the effect leaves the composition. It picks one action by kind and casts
 * target to the type that action needs.
 */
package app.chat4;

import android.widget.VideoView;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * What the app's DisposableEffects undo when they leave the composition. Kind 12 stops the video
 * view's playback (VideoViewProvider); kind 13 disconnects the remote session controller that the
 * effect connected (VideoSessionEffect).
 */
public final class EffectCleanup implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public EffectCleanup(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 12:
                ((VideoView) this.target).stopPlayback();
                return;
            // Every kind other than 12 lands here, so for those kinds target must be a
            // RemoteSessionController or the cast throws.
            default:
                ((app.chat3.RemoteSessionController) this.target).setConnected(false);
                return;
        }
    }
}
