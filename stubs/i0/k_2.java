// Stand-in: PathNode.LineTo under its shrunk name (a plain value).
package i0;

/**
 * Compares by identity, unlike PathNode.LineTo, a data class that compares by x and y.
 */
public final class k_2 {
    public final float x;
    public final float y;

    public k_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
