/*
 * Runs one of a fixed set of actions against a RemoteSessionController and returns Unit. The
 * action is chosen by the kind given at construction: 0 to 9 each have a case, and any other value
 * sends "stop". Kind 1 sends the trimmed draft as a JSON message. While doing so it builds a
 * second instance of kind 7, whose invoke saves an empty draft.
 */
package app.chat4;

import java.util.UUID;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    /**
     * Set once by the constructor and read only by invoke(). Kinds 0 and 5 do the same thing, and
     * so do kinds 4 and 6.
     */
    public final int kind;
    public final app.chat3.RemoteSessionController model;

    public ActionRunner(app.chat3.RemoteSessionController remoteSessionController, int i) {
        this.kind = i;
        this.model = remoteSessionController;
    }

    @Override
    public final Object invoke() {
        // put and the commands declare org.json's checked JSONException; it is rethrown as is.
        try {
        switch (this.kind) {
            case 0:
                this.model.setSendError(null);
                return Unit.INSTANCE;
            case 1:
                app.chat3.RemoteSessionController remoteSessionController = this.model;
                // Leading and trailing whitespace is removed before sending, so a draft of "  hi "
                // goes out as "hi".
                String trim = StringsKt.trim((String) remoteSessionController.draft.getValue()).toString();
                // Handed to sendCommand as its third argument; invoking it runs case 7, which
                // calls saveDraft("").
                ActionRunner actionRunner = new ActionRunner(remoteSessionController, 7);
                Intrinsics.checkNotNullParameter(trim, "text");
                // Each send gets a fresh clientId, made of "and-" followed by a random UUID
                // string.
                JSONObject put = new JSONObject().put("kind", "message").put("text", trim).put("clientId", "and-" + UUID.randomUUID());
                Intrinsics.checkNotNullExpressionValue(put, "put(...)");
                remoteSessionController.sendCommand(put, "Sent to your computer.", actionRunner);
                return Unit.INSTANCE;
            case 2:
                app.chat3.RemoteSessionController.sendInspect(this.model, "git", null, null, null, 30);
                return Unit.INSTANCE;
            case 3:
                app.chat3.RemoteSessionController.sendInspect(this.model, "preview", null, null, null, 30);
                return Unit.INSTANCE;
            case 4:
                this.model.startThreadSync();
                return Unit.INSTANCE;
            case 5:
                this.model.setSendError(null);
                return Unit.INSTANCE;
            case 6:
                this.model.startThreadSync();
                return Unit.INSTANCE;
            case 7:
                this.model.saveDraft("");
                return Unit.INSTANCE;
            case 8:
                this.model.sendKind("pause");
                return Unit.INSTANCE;
            case 9:
                this.model.sendKind("resume");
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 9, negative values included, ends here.
                this.model.sendKind("stop");
                return Unit.INSTANCE;
        }
        } catch (org.json.JSONException thrown) {
            // The JSONException passes through unchanged, with no wrapping RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the checked exception leaves without being declared. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }
}
