// Stand-in: androidx.compose.foundation.lazy.LazyListScope under its shrunk name: b() is items,
// a() is item$default (mask bit 0: key, bit 1: contentType).
package t;

import kotlin.jvm.functions.Function1;

public interface h_2 {
    void b(int count, Function1 key, Function1 contentType, R.a_2 itemContent);

    void item(Object key, R.a_2 content);

    static void a(h_2 scope, Object key, R.a_2 content, int mask) {
        // The content type is dropped whatever the mask says, while Compose's item passes its
        // contentType on.
        scope.item((mask & 1) != 0 ? null : key, content);
    }
}
