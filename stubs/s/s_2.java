// Stand-in: ColumnMeasurePolicy under its shrunk name; a plain marker (no measuring here).
package s;

public final class s_2 {
}
