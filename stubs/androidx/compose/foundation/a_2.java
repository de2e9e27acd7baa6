// Stand-in: androidx.compose.foundation BackgroundKt and ClickableKt under one shrunk name:
// a background (nothing drawn), e clickable$default (bit 1 enabled, bit 2 onClickLabel, bit 3 role),
// recorded as a host.Clickable.
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    public static V.q_2 a(V.q_2 modifier, long color, H0.F_2 shape) {
        return modifier;
    }

    public static V.q_2 e(V.q_2 modifier, boolean enabled, String onClickLabel, Object role, Function0 onClick, int mask) {
        boolean isEnabled = (mask & 1) != 0 || enabled;
        String label = (mask & 2) != 0 ? null : onClickLabel;
        // role is dropped here, whereas androidx's clickable exposes it as a semantics role.
        return host.ModifierChainKt.with(modifier, new host.Clickable(onClick, isEnabled, label));
    }
}
