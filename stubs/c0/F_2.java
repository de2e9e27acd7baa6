// Stand-in: androidx.compose.ui.graphics.Outline under its shrunk name (nothing is drawn).
package c0;

public abstract class F_2 {
}
