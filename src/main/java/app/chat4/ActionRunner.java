package app.chat4;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Each kind maps to one action. Kinds 0 and 5 both clear the send error, and kinds 4 and 6 both
 * start a thread sync. Any kind above 9 sends "stop".
 */
public final class ActionRunner implements E1.a_2 {
    public final int kind;
    public final app.chat3.RemoteSessionController model;

    public ActionRunner(app.chat3.RemoteSessionController remoteSessionController, int i) {
        this.kind = i;
        this.model = remoteSessionController;
    }

    @Override
    public final Object b() {
        // put and the commands declare org.json's checked JSONException; it is rethrown as is.
        try {
        switch (this.kind) {
            case 0:
                this.model.setSendError(null);
                return s1.n_2.a;
            case 1:
                app.chat3.RemoteSessionController remoteSessionController = this.model;
                String trim = N1.f_2.s0((String) remoteSessionController.draft.getValue()).toString();
                ActionRunner actionRunner = new ActionRunner(remoteSessionController, 7);
                F1.k_2.e(trim, "text");
                // Every send gets its own clientId, "and-" followed by a random UUID, so two sends
                // of the same text are still distinct.
                JSONObject put = new JSONObject().put("kind", "message").put("text", trim).put("clientId", "and-" + UUID.randomUUID());
                F1.k_2.d(put, "put(...)");
                // The runner passed along is kind 7, which saves an empty draft.
                remoteSessionController.sendCommand(put, "Sent to your computer.", actionRunner);
                return s1.n_2.a;
            case 2:
                app.chat3.RemoteSessionController.sendInspect(this.model, "git", null, null, null, 30);
                return s1.n_2.a;
            case 3:
                app.chat3.RemoteSessionController.sendInspect(this.model, "preview", null, null, null, 30);
                return s1.n_2.a;
            case 4:
                this.model.startThreadSync();
                return s1.n_2.a;
            case 5:
                this.model.setSendError(null);
                return s1.n_2.a;
            case 6:
                this.model.startThreadSync();
                return s1.n_2.a;
            case 7:
                this.model.saveDraft("");
                return s1.n_2.a;
            case 8:
                this.model.sendKind("pause");
                return s1.n_2.a;
            case 9:
                this.model.sendKind("resume");
                return s1.n_2.a;
            default:
                this.model.sendKind("stop");
                return s1.n_2.a;
        }
        } catch (org.json.JSONException thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
