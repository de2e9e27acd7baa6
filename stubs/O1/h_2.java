// Stand-in: kotlinx.coroutines' CancellableContinuationImpl under its shrunk name, wrapping the real
// continuation; D(cause) resumes it with the failure.
package O1;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class h_2 {
    public final Continuation continuation;

    public h_2(Continuation continuation) {
        this.continuation = continuation;
    }

    public void D(Throwable cause) {
        continuation.resumeWith(ResultKt.createFailure(cause));
    }
}
