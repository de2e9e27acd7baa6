/*
 * Callback that sets the media type state to "image" for mode 0 or "video" for any other mode, but
 * only while the PreviewCache is not loading; during a load it changes nothing.
 */
package app.chat4;

import app.chat3.PreviewCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaTypeSelectAction implements Function0 {

    public final int mode;
    public final PreviewCache previewCache;
    public final J.c0_2 mediaType;

    public MediaTypeSelectAction(PreviewCache previewCache, J.c0_2 mediaType, int mode) {
        this.mode = mode;
        this.previewCache = previewCache;
        this.mediaType = mediaType;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (!this.previewCache.isLoading()) {
                    this.mediaType.setValue("image");
                }
                return Unit.INSTANCE;
            default:
                // Example: mode 1 while isLoading() is false sets "video"; while it is true, the
                // old value stays.
                if (!this.previewCache.isLoading()) {
                    this.mediaType.setValue("video");
                }
                return Unit.INSTANCE;
        }
    }
}
