// Stand-in: RowMeasurePolicy under its shrunk name; a plain marker (no measuring here).
package s;

public final class b0_2 {
}
