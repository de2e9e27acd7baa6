package app.chat3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Filters streamed text so that only the part beyond the already confirmed
 * text is shown.
 */
public final class StreamTextFilter {
    public final String prefix;
    public String buffer;
    public boolean active;

    public StreamTextFilter(String confirmed) {
        Intrinsics.checkNotNullParameter(confirmed, "confirmed");
        // 8192 is also the buffer length at which flush stops holding text back.
        this.prefix = StringsKt.takeLast(confirmed, 8192);
        this.buffer = "";
        this.active = true;
    }

    /** Feed a delta; returns the text newly shown to the user (maybe ""). */
    public final String flush(String text, boolean force) {
        Intrinsics.checkNotNullParameter(text, "text");
        // After the first release the filter stays inactive, and every later delta passes through
        // unchanged.
        if (!active) {
            return text;
        }
        buffer = buffer + text;
        if (!force && buffer.length() < 8192) {
            String prefix = this.prefix;
            // Hold the text back while it may still repeat the confirmed text.
            for (int i = 0; i <= prefix.length() - 8; i++) {
                if (StringsKt.startsWith(prefix.substring(i), buffer, false)) {
                    return "";
                }
            }
        }
        String confirmedTail = this.prefix;
        int maxOverlap = Math.min(confirmedTail.length(), buffer.length());
        int overlap = 0;
        // Matches shorter than 8 characters never count, so overlap is 0 or at least 8. The
        // longest match wins.
        for (int length = 8; length <= maxOverlap; length++) {
            if (confirmedTail.endsWith(StringsKt.take(buffer, length))) {
                overlap = length;
            }
        }
        String rest = StringsKt.drop(buffer, overlap);
        buffer = "";
        active = false;
        return rest;
    }
}
