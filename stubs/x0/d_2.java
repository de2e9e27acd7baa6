// Stand-in: androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat under its shrunk name: the
// view's content-capture session and the view.
package x0;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class d_2 {
    public final ContentCaptureSession session;
    public final View view;

    public d_2(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }
}
