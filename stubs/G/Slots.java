// Part of the Compose stand-in (no library counterpart): runs a material3 content slot (a
// composable lambda taking (composer, changed), or (scope, composer, changed)) when one is given;
// a scoped slot whose block takes no scope is run without it.
package G;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class Slots {
    private Slots() {
    }

    static void run(Object slot, J.p_2 composer) {
        if (slot != null) {
            ((Function2) slot).invoke(composer, 0);
        }
    }

    static void run(Object slot, Object scope, J.p_2 composer) {
        if (slot == null) {
            return;
        }
        boolean scoped = slot instanceof R.a_2 ? ((R.a_2) slot).block instanceof kotlin.jvm.functions.Function3
                : slot instanceof Function3;
        if (scoped) {
            ((Function3) slot).invoke(scope, composer, 0);
        } else {
            ((Function2) slot).invoke(composer, 0);
        }
    }

    static boolean given(int mask, int index) {
        return (mask & (1 << index)) == 0;
    }
}
