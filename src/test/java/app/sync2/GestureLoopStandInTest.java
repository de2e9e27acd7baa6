package app.sync2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import org.junit.Test;

/** The text field's gesture loops (app/sync2) run on the stand-ins: with no pointer events they wait until cancelled. */
public class GestureLoopStandInTest {

    static final k0_2 OBSERVER = new k0_2() {
        @Override
        public void e() {
        }

        @Override
        public void b() {
        }
    };

    static final PointerInputScope SCOPE = (PointerInputScope) java.lang.reflect.Proxy.newProxyInstance(
            PointerInputScope.class.getClassLoader(), new Class[] {PointerInputScope.class}, (p, m, a) -> 1f);

    private static Object within50ms(kotlin.jvm.functions.Function1<Continuation<Object>, Object> job) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, cont) -> TimeoutKt.withTimeoutOrNull(50L, (s2, c2) -> job.invoke((Continuation<Object>) c2), cont));
    }

    @Test
    public void dragLoopsWaitUntilCancelled() throws Exception {
        C.I0_2 request = new C.I0_2() {
        };
        assertNull(within50ms(c -> new FlowCollectJob(OBSERVER, request).invoke(SCOPE, c)));
        assertNull(within50ms(c -> new PageLoadJob(SCOPE, OBSERVER).invoke(c)));
        assertNull(within50ms(c -> new PrefetchJob(SCOPE, OBSERVER).invoke(c)));
        assertNull(within50ms(c -> new SyncJob(SCOPE, OBSERVER).invoke(c)));
        assertNull(within50ms(c -> new RetryJob(SCOPE, request).invoke(c)));
    }

    @Test
    public void interactionCollectorWaitsUntilCancelled() throws Exception {
        b0_2 node = new b0_2();
        assertNull(within50ms(c -> new ClearCacheJob(node, new r.i_2()).invoke(c)));
        assertNull(node.a);
    }

    @Test
    public void cursorRectOfEmptyTextIsOneUnitWide() throws Exception {
        b0.d_2[] seen = new b0.d_2[1];
        A0_2 layout = new A0_2(new A0_2.Layout(new A0_2.Input(new C0.f_2("", null, 0))));
        a0_2 state = new a0_2(new a0_2.Delegate(C0.I_2.DEFAULT, androidx.compose.ui.unit.UnitKt.Density(2f, 1f), null));
        CacheRefreshJob job = new CacheRefreshJob(rect -> seen[0] = rect,
                new I0.A_2(new C0.f_2("", null, 0), 0L, null), state, layout, offset -> offset);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, cont) -> job.invoke(cont));
        assertTrue(seen[0].c == 1.0f && seen[0].a == 0.0f);
    }
}
