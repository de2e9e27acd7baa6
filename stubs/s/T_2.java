// Stand-in: WindowInsets.only (LimitInsets) under its shrunk name; a plain value.
package s;

public final class T_2 {
    public final Object insets;
    public final int sides;

    public T_2(Object insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }
}
