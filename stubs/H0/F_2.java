// Stand-in: androidx.compose.ui.graphics.Shape under its shrunk name (a marker; nothing is drawn). R8 merged
// another small class into it that is built with a kind (F_2(int)); it keeps the kind.
package H0;

public class F_2 {
    public final int kind;

    public F_2() {
        this.kind = 0;
    }

    public F_2(int kind) {
        this.kind = kind;
    }
}
