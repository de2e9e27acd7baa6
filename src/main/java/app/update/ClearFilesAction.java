/*
 * Coroutine body that deletes the entries of the update manager's updates directory. It has no
 * suspension points, so invoke builds a fresh instance through create and runs invokeSuspend at
 * once.
 */
package app.update;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearFilesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateManager owner;

    public ClearFilesAction(UpdateManager owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ClearFilesAction clearFilesAction = (ClearFilesAction) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;

        clearFilesAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFilesAction(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // listFiles gives null when the directory is absent or unreadable, leaving nothing to
        // delete; a failed delete, such as on a non-empty subdirectory, is passed over without
        // error.
        File[] files = this.owner.getUpdatesDir().listFiles();

        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }

        return Unit.INSTANCE;
    }
}
