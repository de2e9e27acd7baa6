// Stand-in: androidx.compose.ui.text.font.FontFamily (from a list of fonts) under its shrunk name;
// it is the Kotlin-side FontFamily, so the Kotlin files take it as a fontFamily.
package H0;

import java.util.List;

public final class r_2 extends androidx.compose.ui.text.font.FontFamily {
    public final List fonts;

    public r_2(List fonts) {
        this.fonts = fonts;
    }
}
