// Stand-in: kotlinx.coroutines.flow.FlowCollector under its shrunk name; a() is emit.
package R1;

import kotlin.coroutines.Continuation;

public interface e_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object a(Object value, w1.d_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return a(value, w1.d_2.of(continuation));
    }
}
