// Stand-in: an R8-merged Compose Function1 under the app name RelayHelper uses; kind 7 writes one edit
// command of a failed batch for the error message, marking the command that failed with " > ".
package app.ui.actions;

import kotlin.jvm.functions.Function1;

public final class EditCommandReporter implements Function1 {
    public final Object failed;
    public final int kind;
    public final Object owner;

    public EditCommandReporter(Object failed, int kind, Object owner) {
        this.failed = failed;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object command) {
        return (failed == command ? " > " : "   ") + command;
    }
}
