// Stand-in: kotlin.sequences.DistinctSequence under its shrunk name (Sequence.distinct()).
package M1;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class q_2 implements Sequence {
    final Sequence source;

    public q_2(Sequence source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.distinct(source).iterator();
    }
}
