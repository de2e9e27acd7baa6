// Stand-in: kotlin.text.StringsKt (its JVM part) under a second shrunk name.
package N1;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static String O(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean Q(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
