// Stand-in: androidx.compose.ui.text.AnnotatedString under its shrunk name: its text (spans are not
// kept; the constructor is the $default form).
package C0;

import java.util.List;

public final class f_2 {
    public final String text;

    /**
     * Drops spanStyles, which Compose's AnnotatedString keeps.
     */
    public f_2(String text, List spanStyles, int mask) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /** The shrunk getter of the text. */
    public String getA() {
        return text;
    }
}
