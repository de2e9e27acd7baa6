// Stand-in: material3 TextKt under its shrunk name; b() is Text$default (last int: bit 1 = modifier
// default). The text is recorded on the screen.
package G;

public final class I2 {
    private I2() {
    }

    public static void b(String text, V.q_2 modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, C0.I_2 style, J.p_2 composer, int changed,
            int changed1, int mask) {
        // Style, colour and line limits are ignored, while material3 Text applies them.
        host.Record.text(composer, text, Slots.given(mask, 1) ? modifier : null);
    }
}
