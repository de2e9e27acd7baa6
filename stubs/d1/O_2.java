// Stand-in: androidx.core's WindowInsetsControllerCompat implementation for API 35+ under its shrunk
// name; it behaves as the API 30 one here.
package d1;

import android.view.Window;

public class O_2 extends N_2 {
    public O_2(Window window) {
        super(window);
    }
}
