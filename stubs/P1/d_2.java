// Stand-in: an R8-merged Runnable under its shrunk name; kind 2 is androidx.core.provider's "font retrieved"
// task, which hands the typeface to the callback.
package P1;

public final class d_2 implements Runnable {
    public final Object callback;
    public final int kind;
    public final Object value;

    public d_2(Object callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    /**
     * kind is never read, so every instance takes the font-retrieved path, unlike the runnable
     * this imitates, which picks its task by kind.
     */
    @Override
    public void run() {
        ((app.relay.ServiceHolder) callback).onTypefaceRetrieved((android.graphics.Typeface) value);
    }
}
