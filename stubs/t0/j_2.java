// Stand-in: a ComposeUiNode constructor (node factory) under its shrunk name; the recording makes
// its nodes itself, so it is a plain marker. g: the lazy initializer R8 merged into it that
// DepthSortedSet uses (a new map).
package t0;

public final class j_2 implements E1.a_2 {
    public static final E1.a_2<Object> g = java.util.LinkedHashMap::new;

    @Override
    public Object b() {
        return new host.Node("node");
    }
}
