// Stand-in: okhttp3.Response under its shrunk name, a thin wrapper on the real response: b() isSuccessful,
// g code, j body (null when the response has none), static a(response, name) header(name); close() closes it.
package X1;

import java.io.Closeable;

public final class w_2 implements Closeable {
    public final okhttp3.Response response;
    public final int g;
    public final x_2 j;

    public w_2(okhttp3.Response response) {
        this.response = response;
        this.g = response.code();
        okhttp3.ResponseBody body = response.body();
        this.j = body != null ? new x_2(body) : null;
    }

    public boolean b() {
        return response.isSuccessful();
    }

    public static String a(w_2 response, String name) {
        return response.response.header(name);
    }

    @Override
    public void close() {
        response.close();
    }
}
