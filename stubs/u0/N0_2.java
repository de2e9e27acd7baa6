// Stand-in: androidx.compose.ui.platform.SoftwareKeyboardController under its shrunk name; a() hides
// the keyboard (there is none here).
package u0;

public interface N0_2 {
    void a();
}
