// Stand-in: androidx.compose.runtime.internal.ComposableLambdaImpl under its shrunk name. It runs its
// block in a group of its key; Kotlin callers may invoke it without a composer (it takes the
// current one).
package R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class a_2 implements Function2, Function3, Function4, Function0, Function1 {
    public final int key;
    public Object block;

    /**
     * tracked is ignored, while a tracked lambda in the runtime records a restart scope so it can
     * recompose by itself.
     */
    public a_2(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        J.p_2 c = (J.p_2) composer;
        // A plain group is opened here, where the runtime's lambda starts a restart group.
        c.startGroup(key);
        try {
            return ((Function2) block).invoke(composer, changed);
        } finally {
            c.endGroup();
        }
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        J.p_2 c = (J.p_2) composer;
        c.startGroup(key);
        try {
            return ((Function3) block).invoke(p1, composer, changed);
        } finally {
            c.endGroup();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        J.p_2 c = (J.p_2) composer;
        c.startGroup(key);
        try {
            return ((Function4) block).invoke(p1, p2, composer, changed);
        } finally {
            c.endGroup();
        }
    }

    @Override
    public Object invoke() {
        // The composer comes from p_2.current, while Compose's ComposableLambda always takes the
        // composer as an argument.
        return invoke(J.p_2.current, 0);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(p1, J.p_2.current, 0);
    }
}
