// Stand-in: the text field's LegacyTextFieldState under its shrunk name: a its TextDelegate, which keeps
// b the style, g the density and h the font family resolver it lays text out with.
package app.sync2;

public final class a0_2 {
    public final Delegate a;

    public a0_2(Delegate a) {
        this.a = a;
    }

    public static final class Delegate {
        public final C0.I_2 b;
        public final androidx.compose.ui.unit.Density g;
        public final Object h;

        public Delegate(C0.I_2 b, androidx.compose.ui.unit.Density g, Object h) {
            this.b = b;
            this.g = g;
            this.h = h;
        }
    }
}
