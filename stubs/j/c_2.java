// Stand-in: androidx.browser.customtabs' share-identity helper (API 34+) under its shrunk name; a(options, enabled) is
// ActivityOptions.setShareIdentityEnabled(enabled).
package j;

import android.app.ActivityOptions;

public final class c_2 {
    private c_2() {
    }

    public static void a(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
