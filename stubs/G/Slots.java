// Part of the Compose stand-in (no library counterpart): runs a material3 content slot (a
// composable lambda taking (composer, changed), or (scope, composer, changed)) when one is given.
package G;

final class Slots {
    private Slots() {
    }

    static void run(Object slot, J.p_2 composer) {
        if (slot != null) {
            ((E1.e_2) slot).g(composer, 0);
        }
    }

    static void run(Object slot, Object scope, J.p_2 composer) {
        if (slot != null) {
            ((E1.f_2) slot).f(scope, composer, 0);
        }
    }

    static boolean given(int mask, int index) {
        return (mask & (1 << index)) == 0;
    }
}
