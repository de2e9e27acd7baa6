// Stand-in: androidx.compose.runtime.Composer.Companion under its shrunk name; a is Empty.
package J;

public final class l_2 {
    public static final W_2 a = new W_2();

    private l_2() {
    }
}
