// Stand-in: androidx.compose.ui.input.pointer.PointerInputEventData under its shrunk name: a id, b uptime,
// c position on screen, d position, e down, f pressure, g type, i historical, j scroll delta, k original
// event position.
package n0;

public final class u_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final boolean e;
    public final float f;
    public final int g;
    public final java.util.List i;
    public final long j;
    public final long k;

    public u_2(long a, long b, long c, long d, boolean e, float f, int g, java.util.List i, long j, long k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
