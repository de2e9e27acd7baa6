package app.chat4;

/**
 * A dropdown option's click: hands the option's key to onSelect, then closes the menu (expanded
 * becomes false). Kind 0 is a plain string option, kind 1 a (key, label) pair; both act alike.
 */
public final class OptionClickAction implements E1.a_2 {
    public final E1.c_2 onSelect;
    public final Object key;
    public final J.c0_2 expanded;
    public final int kind;

    public OptionClickAction(E1.c_2 onSelect, Object key, J.c0_2 expanded, int i) {
        this.onSelect = onSelect;
        this.key = key;
        this.expanded = expanded;
        this.kind = i;
    }

    @Override
    public final Object b() {
        this.onSelect.h(this.key);
        this.expanded.setValue(Boolean.FALSE);
        return s1.n_2.a;
    }
}
