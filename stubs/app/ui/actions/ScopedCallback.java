// Stand-in: the R8-merged bounds lambda (kind 17) that bringIntoView hands its parent: it asks the
// child's bounds provider for the rectangle. Nothing scrolls here.
package app.ui.actions;

import kotlin.jvm.functions.Function0;

public final class ScopedCallback implements Function0 {
    private final Function0 callback;

    public ScopedCallback(Function0 callback, int kind, Object scope) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        return callback.invoke();
    }
}
