// Stand-in: TextFieldDelegateKt under its shrunk name: b is computeSizeForDefaultText, the packed size
// (width << 32 | height) of one line of default text. Nothing is measured here: the size is zero.
package app.sync2;

public final class o0_2 {
    private o0_2() {
    }

    public static long b(C0.I_2 style, androidx.compose.ui.unit.Density density, Object fontFamilyResolver) {
        return 0L;
    }
}
