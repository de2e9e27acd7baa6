/*
 * Coroutine lambda that looks up a verified APK for one UpdateInfo. It calls
 * UpdateManager.findVerifiedApk with the captured owner and target and returns that call's result.
 */
package app.update;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadTargetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateInfo target;
    public final UpdateManager owner;

    public LoadTargetAction(UpdateManager updateManager, UpdateInfo updateInfo, Continuation continuation) {
        super(2, continuation);
        this.owner = updateManager;
        this.target = updateInfo;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Unlike a Unit-returning body, invoke here hands back the lookup's result directly.
        return ((LoadTargetAction) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine run gets its own instance carrying the same owner and target.
        return new LoadTargetAction(this.owner, this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any lookup is done.
        ResultKt.throwOnFailure(obj);
        return UpdateManager.findVerifiedApk(this.owner, this.target);
    }
}
