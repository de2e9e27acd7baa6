// Stand-in: kotlin.text.StringsKt under its shrunk name; each member hands on to the real one.
package N1;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static boolean S(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean T(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static String U(String text, int n) {
        return StringsKt.drop(text, n);
    }

    /** indexOf$default: mask bit 1 startIndex, bit 2 ignoreCase. */
    public static int X(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static boolean a0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String g0(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String m0(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String q0(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String r0(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    public static CharSequence s0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
