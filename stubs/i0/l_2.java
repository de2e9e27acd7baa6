// Stand-in: PathNode.MoveTo under its shrunk name (a plain value).
package i0;

/**
 * Compares by identity, unlike PathNode.MoveTo, a data class that compares by x and y.
 */
public final class l_2 {
    public final float x;
    public final float y;

    public l_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
