// Stand-in: androidx.browser.customtabs' ActivityOptions helper (API 34+) under its shrunk name; a() is ActivityOptions.makeBasic().
package j;

import android.app.ActivityOptions;

public final class a_2 {
    private a_2() {
    }

    public static ActivityOptions a() {
        return ActivityOptions.makeBasic();
    }
}
