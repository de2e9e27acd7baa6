// Stand-in: androidx.emoji2's UnprecomputeTextOnModificationSpannable under its shrunk name: setSpan
// hands on to the wrapped Spannable.
package h1;

import android.text.Spannable;

public final class w_2 {
    public final Spannable text;

    public w_2(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
