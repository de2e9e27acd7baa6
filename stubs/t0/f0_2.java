// Stand-in: DepthSortedSet's LayoutNode comparator under its shrunk name: by depth, then by identity.
package t0;

import java.util.Comparator;

public final class f0_2 implements Comparator<Object> {
    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        int byDepth = Integer.compare(((E) first).depth, ((E) second).depth);
        if (byDepth != 0) {
            return byDepth;
        }
        return Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    }
}
