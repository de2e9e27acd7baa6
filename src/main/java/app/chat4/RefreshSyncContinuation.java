package app.chat4;

import app.chat2.ChatViewModel;
import app.chat2.ConnectedState;
import app.chat2.FailedState;
import app.ui2.SettingsScreensKt;

public final class RefreshSyncContinuation extends y1.SuspendLambda implements E1.Function2 {
    public final ChatViewModel viewModel;

    public RefreshSyncContinuation(ChatViewModel viewModel, w1.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance and runs it synchronously. The return value is always
        // Unit.
        RefreshSyncContinuation refresh = (RefreshSyncContinuation) create((O1.w_2) scope, (w1.Continuation) continuation);
        s1.Unit unit = s1.Unit.INSTANCE;
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final w1.Continuation create(Object value, w1.Continuation continuation) {
        return new RefreshSyncContinuation(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resume value is rethrown before any refresh runs.
        SettingsScreensKt.throwOnFailure(result);
        ChatViewModel vm = this.viewModel;
        vm.refreshChat();
        vm.refreshModels(true);
        // The cache is reset only from the connected or failed states. Any other state is left
        // running.
        if (vm.videoCache.getState() instanceof ConnectedState || vm.videoCache.getState() instanceof FailedState) {
            vm.videoCache.reset();
        }
        return s1.Unit.INSTANCE;
    }
}
