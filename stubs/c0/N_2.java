// Stand-in: androidx.compose.ui.graphics.SolidColor under its shrunk name.
package c0;

public final class N_2 {
    public final long value;

    public N_2(long value) {
        this.value = value;
    }
}
