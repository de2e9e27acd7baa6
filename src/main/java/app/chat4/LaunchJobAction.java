/*
 * Wraps the start of an ExportCoroutine as a no-argument action: each invoke builds a new
 * ExportCoroutine from the cache, media, launcher, fileState and errorState, then passes it with
 * scope to O1.y_2.s before returning Unit.
 */
package app.chat4;

import app.chat3.ImagineMedia;
import app.chat3.PreviewCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchJobAction implements Function0 {
    public final O1.w_2 scope;
    public final PreviewCache cache;
    public final ImagineMedia media;
    public final c.i_2 launcher;
    public final J.c0_2 fileState;
    public final J.c0_2 errorState;

    public LaunchJobAction(O1.w_2 scope, PreviewCache previewCache, ImagineMedia imagineMedia, c.i_2 launcher, J.c0_2 fileState, J.c0_2 errorState) {
        this.scope = scope;
        this.cache = previewCache;
        this.media = imagineMedia;
        this.launcher = launcher;
        this.fileState = fileState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        PreviewCache previewCache = this.cache;
        J.c0_2 errorState = this.errorState;
        ImagineMedia imagineMedia = this.media;
        c.i_2 launcher = this.launcher;
        J.c0_2 fileState = this.fileState;
        // The cache, media, launcher and both states are passed to the coroutine unchanged.
        // The continuation argument is null at construction.
        ExportCoroutine exportCoroutine = new ExportCoroutine(previewCache, imagineMedia, launcher, fileState, errorState, null);
        // A new coroutine object is made per call, so two invocations hand two separate instances
        // to O1.y_2.s; scope itself is not given to the coroutine.
        O1.y_2.s(this.scope, null, null, exportCoroutine, 3);
        return Unit.INSTANCE;
    }
}
