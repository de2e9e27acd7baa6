// Stand-in: the type of Composer.Empty under its shrunk name, which also holds i, the structural
// equality policy of mutable states.
package J;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class W_2 implements SnapshotMutationPolicy<Object> {
    public static final W_2 i = new W_2();

    @Override
    public boolean equivalent(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
