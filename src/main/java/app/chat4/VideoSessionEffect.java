/*
 * Holds a RemoteSessionController and acts on it with the single argument passed to invoke.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 marks the controller connected and returns an EffectCleanup built around it. Any other kind stores
 * the given string as the draft.
 */
public final class VideoSessionEffect implements Function1 {
    public final int kind;
    public final app.chat3.RemoteSessionController model;

    public VideoSessionEffect(app.chat3.RemoteSessionController remoteSessionController, int i) {
        this.kind = i;
        this.model = remoteSessionController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is only checked for null; nothing else reads it.
                Intrinsics.checkNotNullParameter((J.I_2) obj, "$this$DisposableEffect");
                app.chat3.RemoteSessionController remoteSessionController = this.model;
                remoteSessionController.setConnected(true);
                // This kind returns the EffectCleanup object instead of Unit; it is built with 13
                // and the same controller, after connected is already set.
                return new EffectCleanup(13, remoteSessionController);
            default:
                String str = (String) obj;
                // A null string throws before the draft is touched; any other string, "" included,
                // is saved unchanged.
                Intrinsics.checkNotNullParameter(str, "it");
                this.model.saveDraft(str);
                return Unit.INSTANCE;
        }
    }
}
