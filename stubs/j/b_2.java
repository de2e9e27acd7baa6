// Stand-in: androidx.browser.customtabs' locale helper under its shrunk name; a() is the default locale list as language tags
// (the Custom Tab's Accept-Language header).
package j;

import android.os.LocaleList;

public final class b_2 {
    private b_2() {
    }

    public static String a() {
        return LocaleList.getAdjustedDefault().toLanguageTags();
    }
}
