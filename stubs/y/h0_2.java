// Stand-in: the text field's key table (MappedKeys) under its shrunk name: each is a Key, packed as
// Android's key code shifted into the high 32 bits (k2.b_2.c makes the same form).
package y;

public final class h0_2 {
    private h0_2() {
    }

    private static long key(int keyCode) {
        return ((long) keyCode) << 32;
    }

    public static final long c = key(android.view.KeyEvent.KEYCODE_A);
    public static final long h = key(android.view.KeyEvent.KEYCODE_Z);
    public static final long i = key(android.view.KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long j = key(android.view.KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long k = key(android.view.KeyEvent.KEYCODE_DPAD_UP);
    public static final long l = key(android.view.KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long o = key(android.view.KeyEvent.KEYCODE_MOVE_HOME);
    public static final long p = key(android.view.KeyEvent.KEYCODE_MOVE_END);
    public static final long s = key(android.view.KeyEvent.KEYCODE_DEL);
    public static final long t = key(android.view.KeyEvent.KEYCODE_FORWARD_DEL);
}
