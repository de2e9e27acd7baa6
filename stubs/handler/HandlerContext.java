// Stand-in: a library object under an app-like name that holds the android.os.Handler its poll runnable is
// posted to (CallbackDispatch kind 1 removes that runnable from it).
package handler;

import android.os.Handler;

public final class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
