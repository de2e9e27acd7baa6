// Stand-in: PathNode.Close under its shrunk name; b is its instance.
package i0;

public final class h_2 {
    public static final h_2 b = new h_2();
}
