// Stand-in: the TreeSet inside androidx.compose.ui.node.DepthSortedSet under its shrunk name.
package t0;

import java.util.Comparator;
import java.util.TreeSet;

public final class s0_2 extends TreeSet<Object> {
    public s0_2(Comparator comparator) {
        super(comparator);
    }
}
