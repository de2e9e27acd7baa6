// Stand-in: ViewCompatShims' API 29 part under its shrunk name: a(view) is view.getContentCaptureSession().
package x0;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class f_2 {
    private f_2() {
    }

    public static ContentCaptureSession a(View view) {
        return view.getContentCaptureSession();
    }
}
