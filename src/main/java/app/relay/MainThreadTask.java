// The Runnable that androidx.core's ResourcesCompat.FontCallback.callbackFailAsync posts to the
// main looper; kind 1 tells the font callback that the font could not be had, with its reason.
package app.relay;

public final class MainThreadTask implements Runnable {
    public final int reason;
    public final int kind;
    public final Object owner;

    /**
     * Arguments come in field order: the failure reason, then kind, then the owner.
     */
    public MainThreadTask(int reason, int kind, Object owner) {
        this.reason = reason;
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * owner is cast to RelayHelper, so any other owner throws ClassCastException, and reason goes
     * to onFontLoadFailed unchanged.
     */
    @Override
    public void run() {
        ((RelayHelper) owner).onFontLoadFailed(reason);
    }
}
