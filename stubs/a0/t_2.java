// Stand-in: androidx.compose.ui.input.pointer.InternalPointerEvent under its shrunk name: the changes by
// pointer id (a) and the platform event they came from (b).
package a0;

public final class t_2 {
    public final k.p_2 a;
    public final A.z_2 b;

    public t_2(k.p_2 changes, A.z_2 event) {
        this.a = changes;
        this.b = event;
    }
}
