// Stand-in: PathNode.RelativeLineTo under its shrunk name (a plain value).
package i0;

/**
 * Compares by identity, unlike PathNode.RelativeLineTo, a data class that compares by its offsets.
 */
public final class p_2 {
    public final float x;
    public final float y;

    public p_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
