// Stand-in: a ComposeUiNode constructor (node factory) under its shrunk name; the recording makes
// its nodes itself, so it is a plain marker. g: the lazy initializer R8 merged into it that
// DepthSortedSet uses (a new map).
package t0;

import kotlin.jvm.functions.Function0;

public final class j_2 implements Function0 {
    public static final Function0<Object> g = java.util.LinkedHashMap::new;

    @Override
    public Object invoke() {
        // Makes a host.Node, where Compose's constructor makes a LayoutNode.
        return new host.Node("node");
    }
}
