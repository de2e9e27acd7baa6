// Stand-in: the R8-merged bounds lambda (kind 17) that bringIntoView hands its parent: it asks the
// child's bounds provider for the rectangle. Nothing scrolls here.
package app.ui.actions;

public final class ScopedCallback implements E1.a_2 {
    private final callbacks.Callback callback;

    public ScopedCallback(callbacks.Callback callback, int kind, Object scope) {
        this.callback = callback;
    }

    @Override
    public Object b() {
        return callback.bounds();
    }
}
