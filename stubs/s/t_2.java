// Stand-in: androidx.compose.foundation.layout.ColumnScope (ColumnScopeInstance) under its shrunk
// name; b() is Modifier.weight(1f), which adds nothing here.
package s;

public class t_2 {
    public static final t_2 INSTANCE = new t_2();

    public static V.q_2 b(V.q_2 modifier) {
        // Unchanged here; Compose's weight adds a layout weight.
        return modifier;
    }
}
