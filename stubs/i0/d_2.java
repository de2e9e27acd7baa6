// Stand-in: ImageVector.Builder under its shrunk name: b() builds the named icon; a() is addPath
// (paths are not drawn here).
package i0;

import java.util.List;

public class d_2 {
    private final String name;

    public d_2(String name, boolean autoMirror) {
        // autoMirror is dropped and no size or viewport is taken, whereas ImageVector.Builder
        // requires both and keeps them on the vector it builds.
        this.name = name;
    }

    public e_2 b() {
        return new e_2(name);
    }

    public static d_2 a(d_2 builder, List nodes, c0.N_2 fill) {
        return builder;
    }
}
