// Stand-in: androidx.compose.ui.input.pointer.PointerInputEvent under its shrunk name: e is the list of
// pointer data (n0.u_2) of one platform event.
package A;

public final class z_2 {
    public final java.util.List e;

    public z_2(java.util.List e) {
        this.e = e;
    }
}
