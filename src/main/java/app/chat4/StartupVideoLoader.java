/*
 * Coroutine body that asks the view model's videoCache to select the given model, keeping the
 * cache's default flag set to true. It does so only when the model's kind is "video", the cache's
 * current state is a ReadyState and the view model is not busy. i makes a new instance for a
 * continuation and ignores its first argument. g builds one, runs k with Unit and returns Unit
 * whatever k returns.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.chat3.ModelInfo;
import app.ui2.SettingsScreensKt;
import app.chat2.ReadyState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class StartupVideoLoader extends y1.i_2 implements Function2 {

    public final ModelInfo model;
    public final ChatViewModel viewModel;

    public StartupVideoLoader(ModelInfo modelInfo, ChatViewModel chatViewModel, w1.d_2 continuation) {
        super(2, continuation);
        this.model = modelInfo;
        this.viewModel = chatViewModel;
    }

    @Override
    public final w1.d_2 i(Object obj, w1.d_2 continuation) {
        return new StartupVideoLoader(this.model, this.viewModel, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        StartupVideoLoader startupVideoLoader = (StartupVideoLoader) i((O1.w_2) obj,
                (w1.d_2) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        startupVideoLoader.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        ResultKt.throwOnFailure(obj);
        ModelInfo modelInfo = this.model;
        // A null model gives null here, which does not equal "video", so nothing happens.
        if (Intrinsics.areEqual(modelInfo != null ? modelInfo.kind : null, "video")) {
            ChatViewModel chatViewModel = this.viewModel;
            if ((chatViewModel.videoCache.currentState() instanceof ReadyState) && !chatViewModel.isBusy()) {
                String id = modelInfo.id;
                chatViewModel.videoCache.selectModel(id, true);
            }
        }
        return Unit.INSTANCE;
    }
}
