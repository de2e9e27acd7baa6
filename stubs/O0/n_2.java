// Stand-in: androidx.compose.ui.unit.TextUnitType's equals under its shrunk name.
package O0;

public final class n_2 {
    private n_2() {
    }

    public static boolean a(long type, long other) {
        return type == other;
    }
}
