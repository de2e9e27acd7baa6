// Stand-in: androidx.compose.ui.text.input.EditingBuffer under its shrunk name: a_3 the text (b() its
// length), b and c the selection start and end, c() the composition range (null when there is none).
package I0;

public final class j_2 {
    public final Text a_3;
    public int b;
    public int c;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public j_2(CharSequence text, long selection) {
        this.a_3 = new Text(text);
        this.b = C0.H_2.d(selection);
        this.c = C0.H_2.e(selection);
    }

    public C0.H_2 c() {
        if (compositionStart == -1) {
            return null;
        }
        return new C0.H_2(a.a_2.e(compositionStart, compositionEnd));
    }

    /** The buffer's text (PartialGapBuffer); b() is its length. */
    public static final class Text {
        public final StringBuilder chars;

        public Text(CharSequence text) {
            this.chars = new StringBuilder(text);
        }

        public int b() {
            return chars.length();
        }

        @Override
        public String toString() {
            return chars.toString();
        }
    }
}
