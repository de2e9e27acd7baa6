/*
 * Packages a write of generated audio as a two-argument function object. Running it passes owner,
 * format, fileName and the bytes of audio to PreviewCache.savePreview and returns whatever that
 * call returns.
 */
package app.chat3;

import kotlin.jvm.functions.Function2;
import O1.w_2;
import w1.d_2;
import y1.i_2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Pair;

public final class WriteAudioFile extends i_2 implements Function2 {
    public final PreviewCache owner;
    public final Pair format;
    public final String fileName;
    public final GeneratedImageResult audio;
    public WriteAudioFile(PreviewCache owner, Pair format, String fileName, GeneratedImageResult audio, d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.format = format;
        this.fileName = fileName;
        this.audio = audio;
    }
    @Override public final Object g(Object p0, Object p1) {
        // Builds a fresh instance via i from the second argument and runs that instance's body
        // with Unit; the first argument is only cast.
        return ((WriteAudioFile) i((w_2) p0, (d_2) p1)).k(Unit.INSTANCE);
    }
    @Override public final d_2 i(Object value, d_2 continuation) {
        return new WriteAudioFile(owner, format, fileName, audio, continuation);
    }
    @Override public final Object k(Object obj) {
        // A failure handed in as obj is rethrown before any file work starts.
        ResultKt.throwOnFailure(obj);
        return PreviewCache.savePreview(owner, format, fileName, audio.bytes);
    }
}
