// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under its shrunk name; k() is invokeSuspend.
package y1;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements w1.d_2<Object> {
    protected c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object k(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }
}
