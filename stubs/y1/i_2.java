// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name: i() is create, k() is
// invokeSuspend, and h/g/f are invoke of the Function1/2/3 the subclass implements. The real
// create and invoke hand on to them, wrapping the real continuation and scope into the shrunk types.
// It extends ContinuationImpl, not SuspendLambda itself: SuspendLambda is a Function<Object>, and a
// Java subclass that also implements a raw kotlin function type could not inherit both forms of Function;
// the coroutine machinery only needs the BaseContinuationImpl create/invokeSuspend and the invoke.
package y1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements w1.d_2<Object> {
    /** The arity of the Function the subclass implements (SuspendLambda's). */
    public final int arity;

    protected i_2(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Object k(Object result);

    public w1.d_2 i(Object value, w1.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public w1.d_2 i(w1.d_2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    /**
     * Any arity the subclass does not override throws UnsupportedOperationException when it is
     * invoked, rather than starting the lambda.
     */
    public Object h(Object p1) {
        throw new UnsupportedOperationException();
    }

    public Object g(Object p1, Object p2) {
        throw new UnsupportedOperationException();
    }

    public Object f(Object p1, Object p2, Object p3) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return i(scope(value), w1.d_2.of(completion));
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return i(w1.d_2.of(completion));
    }

    public Object invoke(Object p1) {
        return h(w1.d_2.of((Continuation) p1));
    }

    public Object invoke(Object p1, Object p2) {
        return g(scope(p1), w1.d_2.of((Continuation) p2));
    }

    public Object invoke(Object p1, Object p2, Object p3) {
        return f(scope(p1), p2, w1.d_2.of((Continuation) p3));
    }

    /**
     * Only a CoroutineScope is wrapped. Any other value, null included, passes through unchanged,
     * while SuspendLambda hands every value on as it is.
     */
    private static Object scope(Object value) {
        return value instanceof CoroutineScope ? O1.w_2.of((CoroutineScope) value) : value;
    }
}
