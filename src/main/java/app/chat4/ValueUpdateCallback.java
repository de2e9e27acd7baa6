/*
 * One-argument callback whose kind selects between moving a VideoView to a new position and
 * storing a status message.
 */
package app.chat4;

import kotlin.jvm.functions.Function1;
import J.c0_2;
import android.widget.VideoView;
import kotlin.Unit;

public final class ValueUpdateCallback implements Function1 {
    public final int kind;
    public final c0_2 flagState;
    public final c0_2 valueState;

    public ValueUpdateCallback(c0_2 state, c0_2 state2, int n) {
        this.kind = n;
        this.flagState = state;
        this.valueState = state2;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0 stores the Float. If valueState holds a VideoView, it then seeks the view
                // to the value truncated to int, so 1234.9 seeks to 1234.
                float value = (Float)obj;
                this.flagState.setValue(Float.valueOf(value));
                VideoView videoView = (VideoView)this.valueState.getValue();
                if (videoView != null) {
                    videoView.seekTo((int)value);
                }
                return Unit.INSTANCE;
            }
        }
        // Any other kind sets flagState to false and stores the given string, or the fixed saved
        // message when the string is null.
        String value = (String)obj;
        this.flagState.setValue(false);
        if (value == null) {
            value = "Saved. New messages use it right away.";
        }
        this.valueState.setValue(value);
        return Unit.INSTANCE;
    }
}
