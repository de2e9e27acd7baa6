/*
 * Maps file extensions to MIME types, and tests whether an ASCII tag sits at a given byte offset.
 */
package app.chat3;

import kotlin.text.Charsets;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class AudioFormats {
    public static final java.util.Map<String, String> audioFormats = MapsKt.mapOf(new Pair("mp3", "audio/mpeg"), new Pair("wav", "audio/wav"), new Pair("opus", "audio/ogg"), new Pair("flac", "audio/flac"), new Pair("aac", "audio/aac"));

    public static final boolean matchesAt(byte[] bytes, int offset, String text) {
        // The length test runs first, so new String never reads past the array; for example, a
        // 3-byte array tested against a 4-character tag at offset 0 returns false instead of
        // throwing.
        return bytes.length >= text.length() + offset && new String(bytes, offset, text.length(), Charsets.US_ASCII).equals(text);
    }
}
