// Stand-in: androidx.collection.MutableLongObjectMap under its shrunk name, as open addressing over
// keys e, values f and size g: b puts a value; a removed value becomes the marker k.q_2.a and d is set.
package k;

public final class p_2 {
    public long[] e;
    public Object[] f;
    public int g;
    public boolean d;

    public p_2(int capacity) {
        int size = Math.max(8, capacity * 2);
        this.e = new long[size];
        this.f = new Object[size];
        this.g = 0;
    }

    /**
     * Appends new keys in order; MutableLongObjectMap places them by hash.
     */
    public final void b(long key, Object value) {
        int slot = l.a_2.b(e, g, key);
        if (slot >= 0) {
            f[slot] = value;
            return;
        }
        if (g == e.length) {
            e = java.util.Arrays.copyOf(e, g * 2);
            f = java.util.Arrays.copyOf(f, g * 2);
        }
        e[g] = key;
        f[g] = value;
        g++;
    }
}
