// Stand-in: androidx.compose.foundation.layout.WindowInsetsHolder under its shrunk name: v is the
// per-view cache, e and g two insets (plain markers; insets do nothing here).
package s;

import java.util.WeakHashMap;

public final class j0_2 {
    public static final WeakHashMap v = new WeakHashMap();
    static final j0_2 INSTANCE = new j0_2();

    public final Object e = new Object();
    public final Object g = new Object();
}
