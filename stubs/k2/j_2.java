// Stand-in: okio.BufferedSource under its shrunk name, a thin wrapper on the real source: e() is
// readUtf8Line (null at the end of the stream), A() exhausted, i(limit) readUtf8LineStrict(limit), D() inputStream.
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

    public boolean A() throws IOException {
        return source.exhausted();
    }

    public String i(long limit) throws IOException {
        return source.readUtf8LineStrict(limit);
    }

    public java.io.InputStream D() {
        return source.inputStream();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
