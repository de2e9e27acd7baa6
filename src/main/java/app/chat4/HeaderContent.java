package app.chat4;

/**
 * Label of the first legal link, the terms page (OpenLinkAction index 0), drawn inside its
 * TextButton. The other three link labels are DialogButtonContent 0 to 2.
 */
public final class HeaderContent implements E1.f_2 {
    public static final HeaderContent HEADER = new HeaderContent();

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        s.c0_2 textButton = (s.c0_2) obj;
        J.p_2 composer = (J.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        F1.k_2.e(textButton, "$this$TextButton");
        if ((changed & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            G.I2.b("Terms of Service", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return s1.n_2.a;
    }
}
