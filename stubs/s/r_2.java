// Stand-in: androidx.compose.foundation.layout.ColumnKt under its shrunk name; a() is columnMeasurePolicy.
package s;

public final class r_2 {
    private r_2() {
    }

    public static s_2 a(Object arrangement, Object alignment, J.p_2 composer, int changed) {
        return new s_2();
    }
}
