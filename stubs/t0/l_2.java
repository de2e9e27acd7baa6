// Stand-in: androidx.compose.ui.node.ComposeUiNode under its shrunk name; c is its Companion.
package t0;

public final class l_2 {
    public static final l_2 c = new l_2();

    private l_2() {
    }
}
