// Stand-in: androidx.core's WindowInsetsControllerCompat implementation for API 30-34 under its
// shrunk name: the light-bar appearance goes to the window's WindowInsetsController.
package d1;

import android.view.Window;
import android.view.WindowInsetsController;

public class N_2 extends M_2 {
    public N_2(Window window) {
        super(window);
    }

    /**
     * Leaves the decor view's light-bar flags alone, which androidx.core sets alongside the
     * appearance.
     */
    private void appearance(int flag, boolean on) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(on ? flag : 0, flag);
        }
    }

    @Override
    public void I(boolean light) {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void H(boolean light) {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
