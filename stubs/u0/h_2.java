// Stand-in: androidx.compose.ui.platform.AndroidClipboardManager under its shrunk name: setText puts
// the text on the Android clipboard.
package u0;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class h_2 implements h0_2 {
    private final ClipboardManager clipboard;

    public h_2(Context context) {
        this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void a(C0.f_2 text) {
        // Only the plain string is copied, where Compose also turns the AnnotatedString's styles
        // into spans.
        clipboard.setPrimaryClip(ClipData.newPlainText("plain text", text.text));
    }
}
