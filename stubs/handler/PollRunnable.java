// Stand-in: a library Runnable under an app-like name, posted to a HandlerContext's handler; running it runs
// the block it was made with.
package handler;

public final class PollRunnable implements Runnable {
    private final E1.a_2 block;

    public PollRunnable(E1.a_2 block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.b();
    }
}
