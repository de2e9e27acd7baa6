package app.chat4;

import app.chat3.ImagineMedia;
import app.chat3.PreviewCache;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;

/**
 * Draws one clip card for models[index], together with its preview file and completion handler.
 */
public final class ModelListItemContent extends Lambda implements Function4 {
    public final List models;
    public final PreviewCache previewCache;
    public final J.c0_2 playState;
    public final O1.w_2 scope;
    public final c.i_2 saveLauncher;
    public final J.c0_2 fileState;
    public final J.c0_2 errorState;
    public final J.c0_2 removeState;

    public ModelListItemContent(List models, PreviewCache previewCache, J.c0_2 playState, O1.w_2 scope, c.i_2 saveLauncher, J.c0_2 fileState, J.c0_2 errorState, J.c0_2 removeState) {
        super(4);
        this.models = models;
        this.previewCache = previewCache;
        this.playState = playState;
        this.scope = scope;
        this.saveLauncher = saveLauncher;
        this.fileState = fileState;
        this.errorState = errorState;
        this.removeState = removeState;
    }

    @Override
    public final Object invoke(Object itemArg, Object indexArg, Object composerArg, Object changedArg) {
        t.d_2 item = (t.d_2) itemArg;
        int index = ((Number) indexArg).intValue();
        J.p_2 composer = (J.p_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        int dirty;
        // When the caller has not marked the item, its change is checked here, giving 4 if changed
        // and 2 if not. The index is checked the same way with 32 and 16.
        if ((flags & 6) == 0) {
            dirty = (composer.f(item) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // Skips only when neither the item nor the index changed and skipping is allowed.
        if ((((flags & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            ImagineMedia media = (ImagineMedia) models.get(index);
            // This group closes with the final p(false). The inner group closes right after the
            // remember block.
            composer.U(1443670205);
            PreviewCache cache = this.previewCache;
            // This is null until a preview exists for this id.
            File file = (File) cache.getPreviews().get(media.id);
            composer.U(-507618369);
            // Keyed on media, file and cache, so a newly arrived preview produces a new handler.
            boolean changed = composer.f(media) | composer.h(file) | composer.h(cache);
            Object remembered = composer.K();
            if (changed || remembered == J.l_2.a) {
                remembered = new ImageCompletionHandler(media, file, cache, null);
                composer.e0(remembered);
            }
            kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) remembered;
            composer.p(false);
            String status = media.status;
            J.d_2.g(media.id, status, handler, composer);
            V.q_2 modifier = androidx.compose.foundation.layout.c_2.e(V.n_2.a, 1.0F);
            x.d_2 padding = x.e_2.a(20);
            G.D colors = G.E0_2.g(AppTheme.currentColors(composer).surfaceVariant, composer);
            J.c0_2 errorState = this.errorState;
            // removeState is passed through as the card's removal holder.
            J.c0_2 removeState = this.removeState;
            J.c0_2 playState = this.playState;
            O1.w_2 scope = this.scope;
            PreviewCache previewCache = this.previewCache;
            c.i_2 saveLauncher = this.saveLauncher;
            J.c0_2 fileState = this.fileState;
            G.E0_2.c(modifier, padding, colors, null, null, R.f_2.b(-184579803, new ClipCard(media, playState, file, scope, previewCache, saveLauncher, fileState, errorState, removeState), composer), composer,
                    196614, 24);
            composer.p(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
