// Stand-in for what R8 merged under one shrunk name: kotlin.io.ByteStreamsKt's copyTo (k), an icon
// cache a_3 (Outlined.Check) that callers fill, and the base of androidx.core's
// WindowInsetsControllerCompat implementations (d1.M_2/N_2/O_2): I sets light status bars, H light
// navigation bars. G hands a shown bottom sheet's value (p.m_2.a_3) to its layout state (p.h_2)
// unchanged.
package f2;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class k_2 {
    public static i0.e_2 a_3;

    protected k_2() {
    }

    public static Object G(Object sheetValue) {
        return sheetValue;
    }

    public abstract void I(boolean light);

    public abstract void H(boolean light);

    public static long k(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
