/*
 * Composable lambda that lays out the chat screen as one node. In order, that node holds the top
 * bar and a status message card, both only when showBanner is false, and then a second node with
 * the message list and the chat input bar. Each callback passed down (bar action, banner dismiss,
 * focus setter) is read back through composer.K() or u0.K_2.a and reused, so later recompositions
 * hand children the same object unless a new one is created and passed to composer.e0.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.ui.ApiHelpers;

import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainScreen implements Function2 {

    public final boolean showBanner;
    public final ChatViewModel viewModel;
    public final boolean sidebarOpen;
    public final T1.c_2 callback;
    public final G.l0_2 state;
    public final J.c0_2 focusState;

    public MainScreen(boolean showBanner, ChatViewModel viewModel, boolean sidebarOpen, T1.c_2 callback, G.l0_2 state, J.c0_2 focusState) {
        this.showBanner = showBanner;
        this.viewModel = viewModel;
        this.sidebarOpen = sidebarOpen;
        this.callback = callback;
        this.state = state;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // Low two bits equal to 2 together with composer.B() true leads to composer.P() and no
        // content; any other flags run the full layout below.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            V.n_2 companion = V.n_2.a;
            V.q_2 modifierWithBackground = app.chat.ChatSupport.withBackground(composer,
                    androidx.compose.foundation.layout.c_2.c);
            WeakHashMap weakMap = s.j0_2.v;
            V.q_2 modifierAnimateContentSize = s.l0_2.a(modifierWithBackground,
                    new s.T_2(s.b_2.e(composer).g, s.c_2.g | 16));
            s.s_2 columnScope = s.r_2.a(
                    s.j_2.c,
                    V.b_2.p, composer, 0);
            // compositionKey, compContext and modifierNode are read before the node is created, so
            // the J.d_2.T calls that follow can write them into it.
            int compositionKey = composer.P;
            J.n0_2 compContext = composer.m();
            V.q_2 modifierNode = V.a_2.d(composer, modifierAnimateContentSize);
            t0.l_2.c.getClass();
            t0.j_2 nodeFactory = t0.k_2.b;
            composer.Y();
            // composer.O chooses between composer.l(nodeFactory) and composer.h0(); nodeFactory is
            // kept and used again for the inner node.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            t0.i_2 setColumnScope = t0.k_2.f;
            J.d_2.T(setColumnScope, composer, columnScope);
            t0.i_2 setCompContext = t0.k_2.e;
            J.d_2.T(setCompContext, composer, compContext);
            t0.i_2 setKey = t0.k_2.g;
            // The key goes through B.p_2.p only when composer.O is true or composer.K() differs
            // from compositionKey; otherwise that write is skipped.
            if (composer.O || !Intrinsics.areEqual(composer.K(), compositionKey)) {
                B.p_2.p(compositionKey, composer, compositionKey, setKey);
            }
            t0.i_2 setModifier = t0.k_2.d;
            J.d_2.T(setModifier, composer, modifierNode);
            composer.U(1294055115);
            if (!this.showBanner) {
                composer.U(1294056354);
                // DrawerAction is rebuilt only when callback or state has changed or nothing is
                // stored; otherwise the stored instance is reused.
                boolean changed = composer.h(this.callback) | composer.f(this.state);
                Object current = composer.K();
                J.W_2 unset = J.l_2.a;
                if (changed || current == unset) {
                    current = new DrawerAction(this.callback, this.state, 2);
                    composer.e0(current);
                }
                Function0 onBar = (Function0) current;
                composer.p(false);
                // sidebarOpen is forwarded unchanged; the bar's action is the reused or newly
                // built DrawerAction.
                ApiHelpers.TopBar(this.viewModel, this.sidebarOpen, onBar, composer, 0);
            }
            composer.p(false);
            composer.U(1294057985);
            // The message card needs both showBanner false and a non-null statusMessage; a null
            // message emits nothing here.
            if (!this.showBanner) {
                String message = (String) this.viewModel.statusMessage.getValue();
                if (message != null) {
                    V.q_2 bannerModifier = androidx.compose.foundation.layout.a_2.g(companion, 12, 4);
                    composer.U(1405849904);
                    // Only a change in viewModel creates a new DispatchAction, which refers to
                    // dismissNotice on this viewModel and is passed as the card's dismiss
                    // callback.
                    boolean changed2 = composer.h(this.viewModel);
                    Object current2 = composer.K();
                    J.W_2 unset2 = J.l_2.a;
                    Object action = current2;
                    if (changed2 || current2 == unset2) {
                        action = new app.ui.actions.DispatchAction(0, this.viewModel, ChatViewModel.class,
                                "dismissNotice", "dismissNotice()V", 0, 11);
                        composer.e0(action);
                    }
                    FunctionReferenceImpl dismiss = (FunctionReferenceImpl) action;
                    composer.p(false);
                    app.chat.ChatSupport.messageCard(message, bannerModifier, (Function0) dismiss,
                            null, null, composer, 48, 24);
                }
            }
            composer.p(false);
            V.q_2 columnModifier = s.t_2.b(companion);
            r0.G_2 measurePolicy = s.o_2.e(V.b_2.d, false);
            int compositionKey1 = composer.P;
            J.n0_2 compContext1 = composer.m();
            V.q_2 modifierNode1 = V.a_2.d(composer, columnModifier);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            // The inner node reuses setColumnScope, setCompContext, setKey and setModifier, but
            // writes the s.o_2.e measure policy where the outer node wrote columnScope.
            J.d_2.T(setColumnScope, composer, measurePolicy);
            J.d_2.T(setCompContext, composer, compContext1);
            if (composer.O || !Intrinsics.areEqual(composer.K(), compositionKey1)) {
                B.p_2.p(compositionKey1, composer, compositionKey1, setKey);
            }
            J.d_2.T(setModifier, composer, modifierNode1);
            ApiHelpers.renderList(this.viewModel, composer, 0);
            // A SetStateAction with mode 21 on focusState is created only when the value from
            // u0.K_2.a is the J.l_2.a marker; unlike the other two callbacks, no input change
            // forces a rebuild.
            Object currentInput = u0.K_2.a(composer, true, 1294064657);
            J.c0_2 focusState = this.focusState;
            J.W_2 policy = J.l_2.a;
            Object action = currentInput;
            if (currentInput == policy) {
                action = new SetStateAction(focusState, 21);
                composer.e0(action);
            }
            Function0 onFocus = (Function0) action;
            composer.p(false);
            ApiHelpers.ChatInputBar(this.viewModel, onFocus, composer, 48);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
