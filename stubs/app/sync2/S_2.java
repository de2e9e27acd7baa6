// Stand-in: the text field's KeyMapping under its shrunk name: k maps a key event to a command number
// (0 when none).
package app.sync2;

public interface S_2 {
    int k(android.view.KeyEvent event);
}
