// Stand-in: androidx.collection.MutableScatterSet under its shrunk name, laid out as callers scan it: a the
// metadata (one byte a slot, low byte first; 0x80 empty, below 0x80 full), b the elements; a(e) add, c(e)
// contains, b() clear, g() isEmpty. Capacity is 8 * (a.length - 1) - 1 slots and doubles when full.
package k;

import java.util.Arrays;
import java.util.Objects;

public final class G_2 {
    private static final long ALL_EMPTY = 0x8080808080808080L;

    public long[] a;
    public Object[] b;
    private int capacity;
    private int size;

    public G_2() {
        allocate(7);
    }

    private void allocate(int newCapacity) {
        capacity = newCapacity;
        a = new long[(newCapacity + 1) / 8 + 1];
        Arrays.fill(a, ALL_EMPTY);
        b = new Object[newCapacity];
        size = 0;
    }

    private boolean isFull(int slot) {
        return ((a[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 0x80;
    }

    public boolean a(Object element) {
        if (c(element)) {
            return false;
        }
        // Takes the first empty slot, marks it 0 and grows only when all are full;
        // MutableScatterSet places by hash, stores hash bits there and grows earlier.
        for (int slot = 0; slot < capacity; slot++) {
            if (!isFull(slot)) {
                int shift = (slot & 7) << 3;
                a[slot >> 3] &= ~(0xFFL << shift);
                b[slot] = element;
                size++;
                return true;
            }
        }
        Object[] old = b;
        allocate(capacity * 2 + 1);
        for (Object kept : old) {
            a(kept);
        }
        return a(element);
    }

    public boolean c(Object element) {
        for (int slot = 0; slot < capacity; slot++) {
            if (isFull(slot) && Objects.equals(b[slot], element)) {
                return true;
            }
        }
        return false;
    }

    public void b() {
        Arrays.fill(a, ALL_EMPTY);
        Arrays.fill(b, null);
        size = 0;
    }

    public boolean g() {
        return size == 0;
    }
}
