// Stand-in: androidx.core's WindowInsetsControllerCompat implementation below API 30 under its
// shrunk name: the light-bar flags go to the decor view's system UI visibility.
package d1;

import android.view.View;
import android.view.Window;

public class M_2 extends f2.k_2 {
    protected final Window window;

    public M_2(Window window) {
        this.window = window;
    }

    /**
     * Sets view flags only; androidx.core, when light, also clears the window's translucent-bar
     * flags.
     */
    private void flag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void I(boolean light) {
        flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void H(boolean light) {
        flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
