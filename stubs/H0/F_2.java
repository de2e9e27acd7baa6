// Stand-in: androidx.compose.ui.graphics.Shape under its shrunk name (a marker; nothing is drawn).
package H0;

public interface F_2 {
}
