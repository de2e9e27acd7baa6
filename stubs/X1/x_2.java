// Stand-in: okhttp3.ResponseBody under its shrunk name, a thin wrapper on the real body: b() source (read
// from the HTTP body as it arrives), d() string, a() contentLength.
package X1;

import java.io.Closeable;
import java.io.IOException;

public final class x_2 implements Closeable {
    public final okhttp3.ResponseBody body;
    private k2.j_2 source;

    public x_2(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public k2.j_2 b() {
        if (source == null) {
            source = new k2.j_2(body.source());
        }
        return source;
    }

    public long a() {
        return body.contentLength();
    }

    public String d() throws IOException {
        return body.string();
    }

    @Override
    public void close() {
        body.close();
    }
}
