// Stand-in: material3 IconKt under its shrunk name; a() is Icon$default (bit 2 modifier, bit 3 tint).
// The icon is recorded with its content description (read as the label of the control it sits in).
package G;

public final class r0_2 {
    private r0_2() {
    }

    public static void a(i0.e_2 imageVector, String contentDescription, V.q_2 modifier, long tint, J.p_2 composer,
            int changed, int mask) {
        // Neither the vector nor the tint is recorded, unlike material3 Icon, which paints the
        // vector in that tint.
        host.Node node = new host.Node("icon");
        node.apply(Slots.given(mask, 2) ? modifier : null);
        if (contentDescription != null) {
            node.description = contentDescription;
        }
        composer.parentNode().add(node);
    }
}
