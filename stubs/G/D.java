// Stand-in: material3 CardColors under its shrunk name (a plain value).
package G;

public final class D {
    public final long containerColor;

    public D(long containerColor) {
        this.containerColor = containerColor;
    }
}
