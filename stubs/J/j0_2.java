// Stand-in: androidx.compose.runtime.SnapshotMutableStateImpl under its shrunk name: a mutable
// state whose writes (that its policy tells apart) recompose every composition.
package J;

import androidx.compose.runtime.SnapshotMutationPolicy;

public class j0_2 implements c0_2 {
    private volatile Object value;
    private final SnapshotMutationPolicy policy;

    public j0_2(Object value, SnapshotMutationPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        Object old = value;
        // The write goes straight to the field, outside any snapshot, so every thread sees it at
        // once; Compose keeps per-snapshot records that other snapshots see only after an apply.
        value = newValue;
        if (!policy.equivalent(old, newValue)) {
            host.Composition.invalidateAll();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
