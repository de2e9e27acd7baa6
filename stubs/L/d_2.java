// Stand-in: androidx.compose.runtime.collection.MutableVector under its shrunk name: d its content, f its
// size, b add, l isNotEmpty, n removeAt.
package L;

import java.util.Arrays;

public final class d_2 {
    public Object[] d;
    public int f;

    public d_2(Object[] content) {
        this.d = content;
    }

    public boolean b(Object element) {
        if (f == d.length) {
            // Grows to at least 16 slots, while MutableVector grows to the needed size or twice
            // the old one, whichever is larger.
            d = Arrays.copyOf(d, Math.max(16, d.length * 2));
        }
        d[f++] = element;
        return true;
    }

    public boolean l() {
        return f != 0;
    }

    public Object n(int index) {
        Object removed = d[index];
        System.arraycopy(d, index + 1, d, index, f - index - 1);
        f--;
        d[f] = null;
        return removed;
    }
}
