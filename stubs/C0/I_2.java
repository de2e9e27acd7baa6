// Stand-in: androidx.compose.ui.text.TextStyle under its shrunk name: the values the compiled
// constructor passes, kept as given (nothing is laid out here).
package C0;

public class I_2 {
    public static final I_2 DEFAULT = new I_2(0L, 0L, null, null, 0L, 0, 0L, 0xffffff);

    public final long color;
    public final long fontSize;
    public final H0.z_2 fontWeight;
    public final H0.r_2 fontFamily;
    public final long letterSpacing;
    public final long lineHeight;

    /**
     * Ignores textAlign and the mask, whose set bits make Compose's TextStyle use defaults.
     */
    public I_2(long color, long fontSize, H0.z_2 fontWeight, H0.r_2 fontFamily, long letterSpacing, int textAlign,
            long lineHeight, int mask) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }
}
