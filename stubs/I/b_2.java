// Stand-in: material3 ColorDarkTokens under its shrunk name: fixed dark-scheme colours (argb << 32).
package I;

public final class b_2 {
    public static final long a = c(0xff601410), b = c(0xff8c1d18), c = c(0xff4a4458), d = c(0xffe6e0e9),
            e = c(0xfff9dedc), f = c(0xff322f35), g = c(0xff4f378b), h = c(0xffe8def8), i = c(0xff633b48),
            j = c(0xffffd8e4), k = c(0xffeaddff), l = c(0xff49454f), m = c(0xff332d41), n = c(0xff000000),
            o = c(0xff2b2930), p = c(0xff211f26), q = c(0xff141218), r = c(0xffefb8c8), s = c(0xff492532);

    private b_2() {
    }

    private static long c(int argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
