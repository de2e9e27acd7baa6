// Stand-in: androidx.compose.ui.input.key.KeyEvent under its shrunk name: wraps the Android event.
package b0;

public final class c_2 {
    public final android.view.KeyEvent event;

    public c_2(android.view.KeyEvent event) {
        this.event = event;
    }
}
