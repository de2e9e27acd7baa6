// Stand-in: androidx.compose.foundation.layout.RowKt under its shrunk name; b() is rowMeasurePolicy.
package s;

public final class a0_2 {
    private a0_2() {
    }

    public static b0_2 b(Object arrangement, Object alignment, J.p_2 composer, int changed) {
        return new b0_2();
    }
}
