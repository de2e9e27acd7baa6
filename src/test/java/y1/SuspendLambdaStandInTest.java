package y1;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

/** A compiled-form Java SuspendLambda (y1.i_2 + E1.e_2) runs through withContext and launch, and suspends and resumes. */
public class SuspendLambdaStandInTest {

    /** Waits 10 ms (a real suspension), then returns the captured text with a suffix. */
    static final class Step extends i_2 implements E1.e_2 {
        final String text;
        int label;

        Step(String text, w1.d_2 continuation) {
            super(2, continuation);
            this.text = text;
        }

        @Override
        public Object g(Object o1, Object o2) {
            return ((Step) i(o1, (w1.d_2) o2)).k(s1.n_2.a);
        }

        @Override
        public w1.d_2 i(Object value, w1.d_2 continuation) {
            return new Step(text, continuation);
        }

        @Override
        public Object k(Object result) {
            Object suspended = x1.a_2.COROUTINE_SUSPENDED;
            switch (label) {
                case 0:
                    k2.b_2.Q(result);
                    label = 1;
                    if (kotlinx.coroutines.DelayKt.delay(10L, this) == suspended) {
                        return suspended;
                    }
                    // fall through
                case 1:
                    k2.b_2.Q(result);
                    return text + "!";
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    @Test
    public void runsUnderWithContextAndResumesAfterSuspending() throws Exception {
        Object out = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> O1.y_2.A(Dispatchers.getIO(), new Step("done", null), cont));
        assertEquals("done!", out);
    }

    @Test
    public void launchRunsTheJobToCompletion() throws Exception {
        Object out = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            O1.l0_2 job = O1.y_2.s((kotlinx.coroutines.CoroutineScope) scope, null, null, new Step("x", null), 3);
            return job.join(cont);
        });
        assertEquals(kotlin.Unit.INSTANCE, out);
    }
}
