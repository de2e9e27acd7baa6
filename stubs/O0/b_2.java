// Stand-in: androidx.compose.ui.unit.Density under its shrunk name.
package O0;

/**
 * Declares neither density nor fontScale, which Compose's Density has.
 */
public interface b_2 {
}
