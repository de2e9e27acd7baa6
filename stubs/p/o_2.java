// Stand-in: the bottom sheet's controller under its shrunk name (RemoteSessions.kt RenderSheetContent):
// a is the state holding the sheet currently shown (a p.m_2) or nothing.
package p;

public final class o_2 {
    public final androidx.compose.runtime.State<Object> a;

    public o_2(androidx.compose.runtime.State<Object> a) {
        this.a = a;
    }
}
