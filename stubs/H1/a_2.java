// Stand-in for what R8 merged under one shrunk name: ClipKt's clip (p; returns the modifier as it
// is) and the icon caches that callers fill (f Download, h PushPin, addPhotoAlternate as the
// friendly-named callers call it).
package H1;

public final class a_2 {
    public static i0.e_2 f;
    public static i0.e_2 h;
    public static i0.e_2 addPhotoAlternate;

    private a_2() {
    }

    public static V.q_2 p(V.q_2 modifier, H0.F_2 shape) {
        // The shape is ignored and nothing is clipped, while Compose's clip adds a graphics layer
        // that clips to the shape.
        return modifier;
    }
}
