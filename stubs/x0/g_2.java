// Stand-in: ViewCompatShims' API 30 part under its shrunk name: a(view, mode) is
// view.setImportantForContentCapture(mode).
package x0;

import android.view.View;

public final class g_2 {
    private g_2() {
    }

    public static void a(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
