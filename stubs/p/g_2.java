// Stand-in: the constant key object that the sheet overlay's pointer input is keyed on.
package p;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
