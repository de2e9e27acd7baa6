// Stand-in: a library Runnable under an app-like name, posted to a HandlerContext's handler; running it runs
// the block it was made with.
package handler;

import kotlin.jvm.functions.Function0;

public final class PollRunnable implements Runnable {
    private final Function0 block;

    public PollRunnable(Function0 block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
