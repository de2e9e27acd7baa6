// Stand-in: the outlined data-class hash step, under its shrunk name: (acc + hash(value)) * multiplier.
package n;

public final class j_2 {
    private j_2() {
    }

    public static int a(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
