// Stand-in: kotlin.io.ByteStreamsKt's copyTo under its shrunk name.
package f2;

import java.io.InputStream;
import java.io.OutputStream;

public final class k_2 {
    private k_2() {
    }

    public static long k(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
