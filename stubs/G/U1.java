// Stand-in: material3 Shapes under its shrunk name (a plain value); it is the
// Kotlin-side Shapes, so the Kotlin files hand it to MaterialTheme.
package G;

public class U1 extends androidx.compose.material3.Shapes {
    public final H0.F_2 extraSmall, small, medium, large, extraLarge;

    /**
     * Not passed to super, so material3 code sees its default shapes.
     */
    public U1(H0.F_2 extraSmall, H0.F_2 small, H0.F_2 medium, H0.F_2 large, H0.F_2 extraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }
}
