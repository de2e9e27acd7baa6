// Stand-in: androidx.compose.ui.text.font.FontFamily (from a list of fonts) under its shrunk name.
package H0;

import java.util.List;

public final class r_2 {
    public final List fonts;

    public r_2(List fonts) {
        this.fonts = fonts;
    }
}
