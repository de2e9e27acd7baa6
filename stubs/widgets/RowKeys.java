// Stand-in: a library key function under an app-like name for a lazy row of items: each item is its own key
// (CallbackDispatch kind 4's pending-file row).
package widgets;

import kotlin.jvm.functions.Function1;

public final class RowKeys implements Function1 {
    public final int kind;

    public RowKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return item;
    }
}
