// Stand-in: okhttp3.internal.connection.RealCall under its shrunk name, a thin wrapper on the call that the
// real client makes for the request: e() execute, p canceled (set by cancel(), which also cancels the call).
package b2;

import java.io.IOException;

public final class i_2 {
    public final okhttp3.Call call;
    public volatile boolean p;

    public i_2(okhttp3.OkHttpClient client, okhttp3.Request request) {
        this.call = client.newCall(request);
    }

    public X1.w_2 e() throws IOException {
        return new X1.w_2(call.execute());
    }

    public void cancel() {
        p = true;
        call.cancel();
    }
}
