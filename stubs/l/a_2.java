// Stand-in: androidx.collection's key lookup under its shrunk name: b is the slot of key among the first
// size keys, or -1.
package l;

public final class a_2 {
    private a_2() {
    }

    public static int b(long[] keys, int size, long key) {
        for (int i = 0; i < size; i++) {
            if (keys[i] == key) {
                return i;
            }
        }
        return -1;
    }
}
