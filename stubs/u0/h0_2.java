// Stand-in: androidx.compose.ui.platform.ClipboardManager under its shrunk name; a() is setText.
package u0;

public interface h0_2 {
    void a(C0.f_2 text);
}
