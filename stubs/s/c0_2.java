// Stand-in: androidx.compose.foundation.layout.RowScope (RowScopeInstance) under its shrunk name;
// a() is Modifier.weight(1f), which adds nothing here.
package s;

public class c0_2 {
    public static final c0_2 INSTANCE = new c0_2();

    public static V.q_2 a() {
        return V.n_2.a;
    }
}
