// Stand-in: androidx.compose.foundation.lazy.LazyListState under its shrunk name. Nothing scrolls
// here: i (the scroll state) reports no scroll in progress and a() (canScrollBackward) false.
package t;

public class w_2 {
    public final Scroll i = new Scroll();

    public boolean a() {
        return false;
    }

    public static final class Scroll {
        public boolean e() {
            return false;
        }
    }
}
