// Stand-in: androidx.compose.ui.Modifier under its shrunk name (androidx.compose.ui.Modifier extends it).
package V;

public interface q_2 {
}
