/*
 * Holds one run of text with bold, italic, code and strike flags and an optional link, and gives
 * it value equality over all six fields. copy builds a new span from the given values, but takes
 * any field whose mask bit is set from the existing span instead.
 */
package app.chat4;

import kotlin.jvm.internal.Intrinsics;

public final class MdSpan {
    public final boolean bold;
    public final boolean code;
    public final boolean italic;
    /**
     * May be null. equals compares it null-safely, and hashCode counts a null link as 0.
     */
    public final String link;
    public final boolean strike;
    public final String text;

    public MdSpan(String text, boolean bold, boolean italic, boolean code, boolean strike, String link) {
        this.text = text;
        this.bold = bold;
        this.italic = italic;
        this.code = code;
        this.strike = strike;
        this.link = link;
    }

    // Each set bit in mask keeps the corresponding field of the original span.
    public static MdSpan copy(MdSpan mdSpan, String text, boolean bold, boolean italic, boolean code, boolean strike, String link, int mask) {
        // Worked example: mask 62 (2+4+8+16+32) keeps every field but text, so the result is the
        // old span carrying the passed text.
        if ((mask & 1) != 0) {
            text = mdSpan.text;
        }
        if ((mask & 2) != 0) {
            bold = mdSpan.bold;
        }
        if ((mask & 4) != 0) {
            italic = mdSpan.italic;
        }
        if ((mask & 8) != 0) {
            code = mdSpan.code;
        }
        if ((mask & 16) != 0) {
            strike = mdSpan.strike;
        }
        if ((mask & 32) != 0) {
            link = mdSpan.link;
        }
        // Throws NullPointerException for a null mdSpan even when mask is 0 and no field is read
        // from it.
        mdSpan.getClass();
        Intrinsics.checkNotNullParameter(text, "text");
        return new MdSpan(text, bold, italic, code, strike, link);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MdSpan)) {
            return false;
        }
        MdSpan mdSpan = (MdSpan) obj;
        return Intrinsics.areEqual(this.text, mdSpan.text) && this.bold == mdSpan.bold && this.italic == mdSpan.italic && this.code == mdSpan.code && this.strike == mdSpan.strike && Intrinsics.areEqual(this.link, mdSpan.link);
    }

    public final int hashCode() {
        // text.hashCode() is called directly, so a span with null text throws here. The four flags
        // are folded in, in order, through B.p_2.d with 31.
        int hash = B.p_2.d(B.p_2.d(B.p_2.d(B.p_2.d(this.text.hashCode() * 31, 31, this.bold), 31, this.italic), 31, this.code), 31, this.strike);
        String str = this.link;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "MdSpan(text=" + this.text + ", bold=" + this.bold + ", italic=" + this.italic + ", code=" + this.code + ", strike=" + this.strike + ", link=" + this.link + ")";
    }
}
