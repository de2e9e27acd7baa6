// Stand-in for what R8 merged under one shrunk name: FontKt's Font(resId, weight) (c), TextUnit's
// sp (w int, v double), two icon caches (e MoreVert, f RecordVoiceOver) that callers fill, and
// TextRange(start, end) packed (static e(int, int)).
package a;

public final class a_2 {
    public static i0.e_2 e;
    public static i0.e_2 f;

    private a_2() {
    }

    public static H0.G_2 c(int resId, H0.z_2 weight) {
        return new H0.G_2(resId, weight);
    }

    /** A TextUnit in sp: the unit type (1 = sp) in the high word, the float bits in the low word. */
    public static long v(double value) {
        return (1L << 32) | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
    }

    public static long w(int value) {
        return v(value);
    }

    /** TextRange(start, end) packed as C0.H_2 keeps it: start in the high word, end in the low word. */
    public static long e(int start, int end) {
        // Negative bounds are not checked here; Compose's TextRange throws on them.
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
