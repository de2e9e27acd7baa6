// Stand-in: androidx.compose.ui.layout.MeasurePolicy (Box's) under its shrunk name; a plain marker.
package r0;

public class G_2 {
}
