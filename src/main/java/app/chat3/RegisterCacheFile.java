/*
 * Records a saved preview file for one media item in PreviewCache's previews map, packaged as a
 * two-argument function object. The body acts only if owner.accountStore still returns the same
 * format pair and owner.requestId still equals the generation captured at creation; otherwise the
 * file stays unregistered. The shown code never mutates previews: it publishes a new map with the
 * entry added.
 */
package app.chat3;

import kotlin.jvm.functions.Function2;
import O1.w_2;
import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import w1.d_2;
import y1.i_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Pair;

public final class RegisterCacheFile extends i_2 implements Function2 {
    public final PreviewCache owner;
    public final Pair format;
    public final int generation;
    public final ImagineMedia media;
    public final File file;

    public RegisterCacheFile(PreviewCache owner, Pair format, int generation, ImagineMedia media, File file, d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.format = format;
        this.generation = generation;
        this.media = media;
        this.file = file;
    }

    @Override
    public final Object g(Object value, Object continuation) {
        // g makes a fresh instance bound to the second argument via i, then runs that instance's
        // body k with Unit; the first argument is only cast.
        return ((RegisterCacheFile) i((w_2) value, (d_2) continuation)).k(Unit.INSTANCE);
    }

    @Override
    public final d_2 i(Object value, d_2 continuation) {
        return new RegisterCacheFile(this.owner, this.format, this.generation, this.media, this.file, continuation);
    }

    @Override
    public final Object k(Object result) {
        // A failure passed in as result is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);

        PreviewCache owner = this.owner;
        // Both guards drop stale work: a different format pair or a newer requestId means this
        // preview belongs to an earlier request.
        if (owner.accountStore.invoke().equals(this.format)) {
            if (owner.requestId == this.generation) {
                Map previews = owner.getPreviews();
                ImagineMedia media = this.media;
                Intrinsics.checkNotNullParameter(previews, "<this>");

                Map singletonMap;
                // An empty map becomes an immutable one-entry map; otherwise the entries are
                // copied into a LinkedHashMap, which keeps their order, and media.id is added or
                // replaced. Example: {a=f1} plus id b gives {a=f1, b=file}, while {a=f1} plus id a
                // gives {a=file}.
                if (previews.isEmpty()) {
                    singletonMap = Collections.singletonMap(media.id, this.file);
                    Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(...)");
                } else {
                    singletonMap = new LinkedHashMap(previews);
                    singletonMap.put(media.id, this.file);
                }

                owner.previews.setValue(singletonMap);
            }
        }

        return Unit.INSTANCE;
    }
}
