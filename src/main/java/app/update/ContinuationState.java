/*
 * Continuation object for UpdateManager.downloadUpdate that keeps its locals across suspensions.
 * On resume it records the result, flags the state and re-enters downloadUpdate with null
 * arguments, passing itself as the continuation.
 */
package app.update;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int state;
    public UpdateManager owner;
    public UpdateInfo entry;
    public File file;
    public final UpdateManager outer;

    public ContinuationState(UpdateManager updateManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.state |= 0x80000000;
        return UpdateManager.downloadUpdate(this.outer, null, null, null, this);
    }
}
