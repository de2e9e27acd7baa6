// Stand-in: okhttp3.Request.Builder under its shrunk name, a thin wrapper on the real builder: k header,
// n post, e build.
package C0;

public final class o_2 {
    public final okhttp3.Request.Builder builder;

    public o_2(okhttp3.Request.Builder builder) {
        this.builder = builder;
    }

    public o_2 k(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public o_2 n(okhttp3.RequestBody body) {
        builder.post(body);
        return this;
    }

    public okhttp3.Request e() {
        return builder.build();
    }
}
