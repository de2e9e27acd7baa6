// Stand-in: androidx.compose.runtime's top-level functions under their shrunk name: T is
// Updater.set, W updateChangedFlags, a CompositionLocalProvider, L mutableStateOf, M a discarded
// state, f and g LaunchedEffect with one and two keys, h SideEffect.
package J;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutationPolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {
    }

    public static void T(Function2 setter, p_2 composer, Object value) {
        // The setter runs on every call, while Compose's Updater.set runs it only for a new node
        // or a value that differs from the remembered one.
        setter.invoke(composer.parentNode(), value);
    }

    public static int W(int flags) {
        return flags;
    }

    public static void a(ProvidedValue provided, R.a_2 content, p_2 composer, int changed) {
        composer.provide(provided.local, provided.value);
        try {
            content.invoke(composer, 0);
        } finally {
            composer.unprovide();
        }
    }

    public static j0_2 L(Object value, SnapshotMutationPolicy policy) {
        return new j0_2(value, policy);
    }

    public static j0_2 M(Object value) {
        return new j0_2(value, W_2.i);
    }

    public static void f(Function2 block, p_2 composer, Object key) {
        effect(block, composer, composer.f(key));
    }

    public static void g(Object key1, Object key2, Function2 block, p_2 composer) {
        effect(block, composer, composer.f(key1) | composer.f(key2));
    }

    private static void effect(Function2 block, p_2 composer, boolean changed) {
        Object slot = composer.K();
        if (changed || slot == l_2.a) {
            composer.e0(new LaunchedEffectImpl(composer.composition.getEffectContext(), block));
        }
    }

    public static void h(Function0 effect, p_2 composer) {
        composer.composition.sideEffect(() -> {
            effect.invoke();
            return kotlin.Unit.INSTANCE;
        });
    }
}
