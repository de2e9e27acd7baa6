/*
 * Composable lambda that receives a composer and a changed-flags integer and hands one call's
 * worth of content to G.A1_2.b. It passes the theme's surfaceVariant color, a modifier from
 * androidx.compose.foundation.layout.c_2.q with 340, a four-part x.d_2, and a SkillDetailContent
 * body built from the seven captured values. The constructor values are only held and forwarded to
 * that body.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLayout implements Function2 {

    public final ChatViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final T1.c_2 callback;
    public final G.l0_2 state;

    public ContentLayout(ChatViewModel viewModel, Function0 onBack, Function0 onRefresh, Function0 onSelect, Function0 onDismiss, T1.c_2 callback, G.l0_2 state) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // When the low two bits equal 2 and composer.B() is also true, composer.P() runs and
        // nothing is emitted; any other flags emit the content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            long g = AppTheme.currentColors(composer).surfaceVariant;
            // x.d_2 receives four values in order 0, 24, 24, 0; b_2, b_22 and b_23 hold the last
            // three.
            x.b_2 b_2 = new x.b_2(24);
            x.b_2 b_22 = new x.b_2(24);
            x.b_2 b_23 = new x.b_2(0);
            // The drawer body (SkillDetailContent) is given mode 2 and the same seven captured values, in constructor
            // order.
            G.A1_2.b(0.0f, 1572870, g, 0L, composer, R.f_2.b(1280333408, new SkillDetailContent(this.viewModel, this.onBack, this.onRefresh, this.onSelect, this.onDismiss, this.callback, this.state, 2), composer), androidx.compose.foundation.layout.c_2.q(V.n_2.a, 340), new x.d_2(new x.b_2(0), b_2, b_22, b_23), null);
        }
        return Unit.INSTANCE;
    }
}
