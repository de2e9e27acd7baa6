// Stand-in: androidx.compose.ui.input.key.Key's equals under its shrunk name (keys are packed longs).
package l0;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(long key, long other) {
        return key == other;
    }
}
