package app.chat4;

import app.chat3.RemoteSessionController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 draws the action button. Any other mode handles a picked file together with a list flag.
 */
public final class FilePickerContent implements Function2 {
    public final int mode;
    public final RemoteSessionController repository;
    public final J.c0_2 selectedFileState;

    public FilePickerContent(RemoteSessionController repository, J.c0_2 selectedFileState, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.selectedFileState = selectedFileState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0:
                {
                    J.p_2 composer = (J.p_2) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        composer.U(-402499089);
                        RemoteSessionController repo = this.repository;
                        boolean changed = composer.h(repo);
                        Object value = composer.K();
                        // The runner is rebuilt only when the repository changes or nothing is
                        // remembered yet, so recompositions reuse one instance.
                        if (changed || value == J.l_2.a) {
                            value = new ToolbarCommandRunner(repo, selectedFileState, 4);
                            composer.e0(value);
                        }
                        Function0 action = (Function0) value;
                        composer.p(false);
                        G.E0_2.f(action, null, false, null, null, null, null, null, null, FilePickerLambdas.actionButtonLabel, composer, 805306368, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    String file = (String) first;
                    boolean booleanValue = (Boolean) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
                    // The selection is stored before the request, so it stays set even if
                    // sendInspect throws.
                    selectedFileState.setValue(file);
                    // A true flag sends a "list" inspect and false sends a "read".
                    String kind = booleanValue ? "list" : "read";
                    RemoteSessionController.sendInspect(repository, kind, file, null, null, 28);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
