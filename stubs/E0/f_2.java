// Stand-in: Compose's text WordIterator under its shrunk name: e is the word BreakIterator over the text,
// a(offset) checks that the offset lies in the text.
package E0;

import java.text.BreakIterator;

public final class f_2 {
    public final CharSequence text;
    public final Object e;

    public f_2(CharSequence text) {
        this.text = text;
        BreakIterator iterator = BreakIterator.getWordInstance();
        iterator.setText(text.toString());
        this.e = iterator;
    }

    public void a(int offset) {
        if (offset < 0 || offset > text.length()) {
            throw new IllegalArgumentException("Invalid offset: " + offset + ". Valid range is [0 , " + text.length() + ']');
        }
    }
}
