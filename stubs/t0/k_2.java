// Stand-in: ComposeUiNode.Companion's accessors under their shrunk name: b Constructor, d
// SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy, g SetCompositeKeyHash.
package t0;

public final class k_2 {
    public static final j_2 b = new j_2();
    public static final i_2 d = new i_2(true);
    /**
     * These three setters ignore the value they are given.
     */
    public static final i_2 e = new i_2(false);
    public static final i_2 f = new i_2(false);
    public static final i_2 g = new i_2(false);

    private k_2() {
    }
}
