package app.chat4;

import android.content.Context;
import android.widget.VideoView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class VideoViewProvider implements Function1 {

    public final int mode;
    public final VideoView view;

    public VideoViewProvider(VideoView videoView, int i) {
        this.mode = i;
        this.view = videoView;
    }

    @Override
    public final Object invoke(Object p) {
        int size = this.mode;
        VideoView videoView = this.view;
        // Mode 0 wraps the view in EffectCleanup for the DisposableEffect. Other modes ignore the context
        // and return the same VideoView on every call.
        switch (size) {
            case 0:
                Intrinsics.checkNotNullParameter((J.I_2) p, "$this$DisposableEffect");
                return new EffectCleanup(12, videoView);
            default:
                Intrinsics.checkNotNullParameter((Context) p, "it");
                return videoView;
        }
    }
}
