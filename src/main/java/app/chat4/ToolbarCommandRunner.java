/*
 * Sends a remote request chosen by kind, taking its input from one shared state. Kinds 0 and 1
 * pass the text as the second argument to sendInspect with "list" or "read". Kind 2 passes it as
 * the third argument with "search". Kind 3 launches a PairDeviceAction with the text as the code
 * and then empties the state. Any other kind sets the state to false and launches a SessionOpener.
 * Both launches require loadState() to be non-null and the controller not busy, and they pass the
 * current generation value along.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ToolbarCommandRunner implements Function0 {
    public final int kind;
    public final app.chat3.RemoteSessionController model;
    /**
     * Holds a String for kinds 0 to 3, but a Boolean for any other kind, which writes FALSE to it.
     */
    public final J.c0_2 query;

    public ToolbarCommandRunner(app.chat3.RemoteSessionController remoteSessionController, J.c0_2 mutableState, int i) {
        this.kind = i;
        this.model = remoteSessionController;
        this.query = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.query.getValue();
                app.chat3.RemoteSessionController.sendInspect(this.model, "list", str, null, null, 28);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) this.query.getValue();
                app.chat3.RemoteSessionController.sendInspect(this.model, "read", str2, null, null, 28);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) this.query.getValue();
                // The search text goes in the third slot instead of the second, and the last
                // argument is 26 instead of 28.
                app.chat3.RemoteSessionController.sendInspect(this.model, "search", null, str3, null, 26);
                return Unit.INSTANCE;
            case 3:
                J.c0_2 mutableState = this.query;
                String str4 = (String) mutableState.getValue();
                app.chat3.RemoteSessionController remoteSessionController = this.model;
                remoteSessionController.getClass();
                Intrinsics.checkNotNullParameter(str4, "code");
                String loadState = remoteSessionController.loadState();
                if (loadState != null) {
                    String deviceId = remoteSessionController.getDeviceId();
                    // The pairing job starts only with a non-null load state, a non-null device id
                    // and isBusy() false; otherwise nothing is launched.
                    if (deviceId != null && !remoteSessionController.isBusy()) {
                        // generation is read before busy is set and is handed to the job along
                        // with the load state, device id and code.
                        int i = remoteSessionController.generation;
                        remoteSessionController.setBusy(true);
                        // The returned job is kept in commandJob, replacing any earlier value.
                        remoteSessionController.commandJob = O1.y_2.s(remoteSessionController.scope, null, null, new app.chat3.PairDeviceAction(remoteSessionController, loadState, i, deviceId, str4, null), 3);
                    }
                }
                // The code state is emptied whether or not the job was launched.
                mutableState.setValue("");
                return Unit.INSTANCE;
            default:
                // Written before any checks, so the state turns false even when no session is
                // opened.
                this.query.setValue(Boolean.FALSE);
                app.chat3.RemoteSessionController remoteSessionController2 = this.model;
                String sessionId = remoteSessionController2.getSessionId();
                // A null session id or load state ends the branch without launching anything.
                if (sessionId != null) {
                    String loadState2 = remoteSessionController2.loadState();
                    if (loadState2 != null) {
                        int i2 = remoteSessionController2.generation;
                        // Unlike kind 3, a null device id does not stop this branch; it is passed
                        // straight to findPhone.
                        app.chat3.RemoteCredential findPhone = remoteSessionController2.findPhone(remoteSessionController2.getDeviceId());
                        if (!remoteSessionController2.isBusy()) {
                            remoteSessionController2.commandJob = O1.y_2.s(remoteSessionController2.scope, null, null, new app.chat3.SessionOpener(i2, loadState2, sessionId, null, findPhone, remoteSessionController2), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
