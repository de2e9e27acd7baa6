// Stand-in: androidx.core.provider's "font request failed" task under its shrunk name: tells the callback
// the reason code.
package b1;

public final class a_2 implements Runnable {
    public final app.relay.ServiceHolder callback;
    public final int reason;

    public a_2(app.relay.ServiceHolder callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
