/*
 * Serves two roles through its two invoke methods. The one-argument form registers models.size()
 * items with the list scope and hands it a kind-0 copy of this object as the per-item content. The
 * four-argument form draws the item at the given index, with a click handler that is kept across
 * recompositions. Neither method reads kind.
 */
package data;

import app.chat3.ModelInfo;
import app.chat3.RemoteSessionController;
import app.chat4.ItemTypeLambda;
import app.chat4.ModelActionRunner;
import app.chat4.ModelItemLabel;
import app.chat4.ModelListFunction;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The remote coding-model list (ModelMenuContent's sheet). Kind 1 fills the LazyColumn with one
 * row per model, keyed by id; any other kind draws row index: a menu item labelled like the
 * dropdowns (ModelItemLabel) that asks the computer to switch to the model and closes the sheet
 * (ModelActionRunner's remote branch).
 */
public final class ModelListContent implements Function1, Function4 {
    public final int kind;
    public final List models;
    public final RemoteSessionController controller;
    public final J.c0_2 sheetState;

    public ModelListContent(List models, RemoteSessionController controller, J.c0_2 sheetState, int kind) {
        this.kind = kind;
        this.models = models;
        this.controller = controller;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        t.h_2 scope = (t.h_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        List models = this.models;
        // The copy shares the same list, controller and sheet state, so every row reads models at
        // its own index.
        ModelListContent row = new ModelListContent(models, this.controller, this.sheetState, 0);
        scope.b(models.size(), new u0.S_2(new ModelListFunction(3), 17, models), new ItemTypeLambda(8, models), new R.a_2(-632812321, row, true));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        t.d_2 itemScope = (t.d_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // 0x91 keeps bits 0x80, 0x10 and 0x01. The result equals 144 (0x90) only when 0x01 is
        // clear and the other two are set; if composer.B() also holds, the row returns after
        // composer.P() without drawing anything.
        if ((changed & 0x91) == 144 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        ModelInfo info = (ModelInfo) this.models.get(index);
        composer.U(-1204310755);
        // The non-short-circuit | makes all three checks run on every pass, even after one of them
        // has reported a change.
        boolean keysChanged = composer.h(info) | composer.h(this.controller) | composer.f(this.sheetState);
        Object remembered = composer.K();
        if (keysChanged || remembered == J.l_2.a) {
            remembered = new ModelActionRunner(this.controller, info, this.sheetState, 3);
            composer.e0(remembered);
        }
        Function0 onPick = (Function0) remembered;
        composer.p(false);
        G.p_2.b(R.f_2.b(-1204307021, new ModelItemLabel(1, info), composer), onPick, null, null, null, false, null, null, null, composer, 6, 508);
        return Unit.INSTANCE;
    }
}
