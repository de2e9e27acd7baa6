package app.chat3;

import s1.g_2;
import t1.w_2;
import kotlin.text.Charsets;

public abstract class AudioFormats {
    public static final java.util.Map<String, String> audioFormats = w_2.S(new g_2("mp3", "audio/mpeg"), new g_2("wav", "audio/wav"), new g_2("opus", "audio/ogg"), new g_2("flac", "audio/flac"), new g_2("aac", "audio/aac"));

    /**
     * True only if bytes holds at least offset + text.length() bytes and that range decodes to
     * exactly text. The length check keeps the String constructor from throwing. Example: offset 8
     * with "abcd" needs 12 bytes.
     */
    public static final boolean matchesAt(byte[] bytes, int offset, String text) {
        return bytes.length >= text.length() + offset && new String(bytes, offset, text.length(), Charsets.US_ASCII).equals(text);
    }
}
