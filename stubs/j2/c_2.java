// Stand-in: androidx.compose.foundation.ImageKt under its shrunk name; f() is Image(bitmap) with its
// $default mask (bit 2 modifier): recorded as an image node with its content description.
package j2;

public final class c_2 {
    private c_2() {
    }

    public static void f(c0.g_2 bitmap, String contentDescription, V.q_2 modifier, Object alignment, J.p_2 composer,
            int changed, int mask) {
        // Bitmap and alignment are ignored; Compose's Image draws the bitmap.
        host.Node node = new host.Node("image");
        node.apply((mask & 4) == 0 ? modifier : null);
        if (contentDescription != null) {
            node.description = contentDescription;
        }
        composer.parentNode().add(node);
    }
}
