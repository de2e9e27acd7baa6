/*
 * Function1 that receives a result JSONObject and sends one inspect request through
 * RemoteSessionController.sendInspect, with the action name chosen by kind.
 */
package app.chat4;

import app.chat3.RemoteSessionController;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * A remote timeline row's job actions (ComposeSupport.ChatItem's onProcessAction and onActionCall).
 * Kind 0 asks the computer for the job of the result's "job_id"; any other kind asks it to stop
 * that job.
 */
public final class ProcessActionHandler implements Function1 {
    public final int kind;
    public final RemoteSessionController controller;

    public ProcessActionHandler(RemoteSessionController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject result = (JSONObject) obj;
        // A null result throws, naming the parameter result, before any request is sent.
        Intrinsics.checkNotNullParameter(result, "result");
        switch (this.kind) {
            case 0:
                // A result without job_id sends "" as the job id, since optString is used. Both
                // actions pass the same remaining arguments.
                RemoteSessionController.sendInspect(this.controller, "job", null, null, result.optString("job_id"), 6);
                return Unit.INSTANCE;
            default:
                RemoteSessionController.sendInspect(this.controller, "job_stop", null, null, result.optString("job_id"), 6);
                return Unit.INSTANCE;
        }
    }
}
