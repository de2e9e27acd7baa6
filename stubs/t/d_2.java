// Stand-in: androidx.compose.foundation.lazy.LazyItemScope under its shrunk name.
package t;

public class d_2 {
    public static final d_2 INSTANCE = new d_2();
}
