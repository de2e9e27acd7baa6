// Stand-in: androidx.compose.ui.text.input.OffsetMapping under its shrunk name: f maps an offset in the
// original text to the transformed text.
package I0;

public interface t_2 {
    int f(int offset);
}
