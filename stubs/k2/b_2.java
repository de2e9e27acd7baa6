// Stand-in: Compose's Key(keyCode) under the shrunk name R8 merged it into (with kotlin.ResultKt, which
// the Java files call by its own name): c packs the key code into the high 32 bits.
package k2;

public final class b_2 {
    private b_2() {
    }

    public static long c(int keyCode) {
        return ((long) keyCode) << 32;
    }
}
