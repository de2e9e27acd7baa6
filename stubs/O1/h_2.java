// Stand-in: kotlinx.coroutines' CancellableContinuationImpl under its shrunk name, wrapping the real
// continuation; D(cause) is cancel(cause).
package O1;

import kotlinx.coroutines.CancellableContinuation;

public final class h_2 {
    public final CancellableContinuation continuation;

    public h_2(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public boolean D(Throwable cause) {
        return continuation.cancel(cause);
    }
}
