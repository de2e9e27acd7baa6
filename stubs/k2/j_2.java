// Stand-in: okio.BufferedSource under its shrunk name, a thin wrapper on the real source: e() is
// readUtf8Line (null at the end of the stream).
package k2;

import java.io.Closeable;
import java.io.IOException;

public final class j_2 implements Closeable {
    public final okio.BufferedSource source;

    public j_2(okio.BufferedSource source) {
        this.source = source;
    }

    public String e() throws IOException {
        return source.readUtf8Line();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
