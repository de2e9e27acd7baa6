package app.chat4;

import app.chat2.ChatViewModel;
import app.chat2.ConnectedState;
import app.chat2.FailedState;
import app.ui2.SettingsScreensKt;
import kotlin.ResultKt;

public final class RefreshSyncContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;

    public RefreshSyncContinuation(ChatViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance and runs it synchronously. The return value is always
        // Unit.
        RefreshSyncContinuation refresh = (RefreshSyncContinuation) create((O1.w_2) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RefreshSyncContinuation(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resume value is rethrown before any refresh runs.
        ResultKt.throwOnFailure(result);
        ChatViewModel vm = this.viewModel;
        vm.refreshChat();
        vm.refreshModels(true);
        // The cache is reset only from the connected or failed states. Any other state is left
        // running.
        if (vm.videoCache.currentState() instanceof ConnectedState || vm.videoCache.currentState() instanceof FailedState) {
            vm.videoCache.refresh();
        }
        return kotlin.Unit.INSTANCE;
    }
}
