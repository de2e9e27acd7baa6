// Stand-in: androidx.compose.foundation.lazy.LazyListState under its shrunk name; it is the Kotlin-side
// LazyListState (rememberLazyListState makes this one), so one state serves Java and Kotlin callers.
// i is the scroll state (e() isScrollInProgress) and a() canScrollForward.
package t;

public class w_2 extends androidx.compose.foundation.lazy.LazyListState {
    public final Scroll i = new Scroll();

    public w_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        super(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }

    public boolean a() {
        return getCanScrollForward();
    }

    public final class Scroll {
        public boolean e() {
            return isScrollInProgress();
        }
    }
}
