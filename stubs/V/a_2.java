// Stand-in: androidx.compose.ui.ComposedModifierKt under its shrunk name: d materializeModifier,
// b then (a combined-clickable element becomes a recorded host.Clickable).
package V;

public final class a_2 {
    private a_2() {
    }

    /**
     * Returns the modifier as given, where Compose's materializeModifier expands composed
     * elements.
     */
    public static q_2 d(J.p_2 composer, q_2 modifier) {
        return modifier;
    }

    public static q_2 b(q_2 modifier, Object element) {
        if (element instanceof o.x_2) {
            o.x_2 click = (o.x_2) element;
            return host.ModifierChainKt.with(modifier, new host.Clickable(click.onClick, click.enabled, null));
        }
        if (element instanceof androidx.compose.ui.Modifier) {
            return ((androidx.compose.ui.Modifier) modifier).then((androidx.compose.ui.Modifier) element);
        }
        return modifier;
    }
}
