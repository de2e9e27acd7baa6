// Stand-in: a ComposeUiNode constructor (node factory) under its shrunk name; the recording makes
// its nodes itself, so it is a plain marker.
package t0;

public final class j_2 implements E1.a_2 {
    @Override
    public Object b() {
        return new host.Node("node");
    }
}
