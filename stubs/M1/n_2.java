// Stand-in: an R8-merged kotlin.sequences source under its shrunk name; id 1 is Iterable.asSequence().
package M1;

import java.util.Iterator;

public final class n_2 implements kotlin.sequences.Sequence {
    private final Iterable source;

    public n_2(int id, Iterable source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
