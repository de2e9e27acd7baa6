// Stand-in: kotlinx.coroutines.flow.Flow under its shrunk name; k is collect.
package R1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface d_2 extends kotlinx.coroutines.flow.Flow<Object> {
    Object k(e_2 collector, w1.d_2 continuation);

    @Override
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        e_2 shrunk = collector instanceof e_2 ? (e_2) collector : (value, next) -> collector.emit(value, next);
        return k(shrunk, w1.d_2.of(continuation));
    }
}
