// Stand-in: an R8-merged library Function1 under its shrunk name that maps a lazy-list index to
// fn(list[index]) (the key or content type of items(list)); fn is any Function1 (the app's
// merged UpdateFeedDispatch pool is a plain Function1).
package u0;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class S_2 implements Function1 {
    private final kotlin.jvm.functions.Function1 fn;
    private final List list;

    /**
     * id is ignored here, so every instance maps an index to fn(list[index]).
     */
    public S_2(kotlin.jvm.functions.Function1 fn, int id, List list) {
        this.fn = fn;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return fn.invoke(list.get(((Number) index).intValue()));
    }
}
