// Stand-in: androidx.compose.ui.unit.TextUnit's packed-value helpers under their shrunk name: b is the
// unit type bits (the high 32 bits of the packed long, shifted back), c the value (its low 32 bits as a
// float).
package O0;

public final class m_2 {
    private m_2() {
    }

    public static long b(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
