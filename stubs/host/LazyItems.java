// Part of the Compose stand-in: the content of a lazy list. Its builder collects the items; then
// every item is composed in order, each in a group of its key (no item is left out for being off
// screen).
package host;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class LazyItems implements t.h_2 {
    private static final class Item {
        final Object key;
        final R.a_2 single;
        final R.a_2 indexed;
        final int index;

        Item(Object key, R.a_2 single, R.a_2 indexed, int index) {
            this.key = key;
            this.single = single;
            this.indexed = indexed;
            this.index = index;
        }
    }

    private final List<Item> items = new ArrayList<>();

    @Override
    public void b(int count, Function1 key, Function1 contentType, R.a_2 itemContent) {
        for (int i = 0; i < count; i++) {
            items.add(new Item(key == null ? null : key.invoke(i), null, itemContent, i));
        }
    }

    @Override
    public void item(Object key, R.a_2 content) {
        items.add(new Item(key, content, null, 0));
    }

    public int size() {
        return items.size();
    }

    /** Composes the collected items under the current node. */
    public void compose(J.p_2 composer) {
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            // Duplicate keys pass here, where Compose's lazy lists throw; contentType is never
            // read.
            composer.startGroup(item.key == null ? i : item.key.hashCode());
            try {
                if (item.single != null) {
                    item.single.invoke(t.d_2.INSTANCE, composer, 0);
                } else {
                    item.indexed.invoke(t.d_2.INSTANCE, item.index, composer, 0);
                }
            } finally {
                composer.endGroup();
            }
        }
    }
}
