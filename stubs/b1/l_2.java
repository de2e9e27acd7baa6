// Stand-in: androidx.core.provider.CallbackWithHandler's executor under its shrunk name: posts each task to
// its handler.
package b1;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class l_2 implements Executor {
    public final Handler handler;

    public l_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
