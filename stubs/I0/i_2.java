// Stand-in: androidx.compose.ui.text.input.EditCommand under its shrunk name; a applies it to a buffer.
package I0;

public interface i_2 {
    void a(j_2 buffer);
}
