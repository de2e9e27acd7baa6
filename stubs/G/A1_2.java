// Stand-in: material3 NavigationDrawerKt under its shrunk name; b() is ModalDrawerSheet (argument
// order as R8 left it): a container that runs its content.
package G;

public final class A1_2 {
    private static final int SHEET = 0x53484554;

    private A1_2() {
    }

    public static void b(float tonalElevation, int changed, long containerColor, long contentColor, J.p_2 composer,
            Object content, V.q_2 modifier, Object shape, Object windowInsets) {
        // Ignores colours, shape, elevation and insets, which material3 applies.
        host.Record.open(composer, SHEET, "sheet", modifier);
        Slots.run(content, s.t_2.INSTANCE, composer);
        host.Record.end(composer);
    }
}
