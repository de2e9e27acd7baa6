/*
 * Value grouping usage pools, usage counters and an optional reset time, compared on all three.
 */
package app.chat3;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Usage {
    public final Object pools;
    public final Object counters;
    public final String resetsAt;

    /**
     * pools and counters must be non-null, because equals and hashCode call them directly; only
     * resetsAt may be null.
     */
    public Usage(List pools, List counters, String resetsAt) {
        this.pools = pools;
        this.counters = counters;
        this.resetsAt = resetsAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Usage)) {
            return false;
        }
        Usage usage = (Usage) obj;
        return this.pools.equals(usage.pools) && this.counters.equals(usage.counters) && Intrinsics.areEqual(this.resetsAt, usage.resetsAt);
    }

    @Override
    public int hashCode() {
        // The hash is (counters + pools × 31) × 31 + resetsAt, and a null resetsAt adds 0.
        int hashCode = (this.counters.hashCode() + (this.pools.hashCode() * 31)) * 31;
        String str = this.resetsAt;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Usage(pools=");
        builder.append(this.pools);
        builder.append(", counters=");
        builder.append(this.counters);
        builder.append(", resetsAt=");
        return B.p_2.k(builder, this.resetsAt, ")");
    }
}
