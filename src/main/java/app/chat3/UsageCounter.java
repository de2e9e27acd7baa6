/*
 * Value for one usage counter: key, label, used count and limit, compared on all four.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class UsageCounter {
    public final String key;
    public final String label;
    public final int used;
    public final int limit;

    /**
     * The arguments come as used, limit, key, label, unlike the field order, so call sites must
     * pass the two ints first.
     */
    public UsageCounter(int used, int limit, String key, String label) {
        this.key = key;
        this.label = label;
        this.used = used;
        this.limit = limit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageCounter)) {
            return false;
        }
        UsageCounter usageCounter = (UsageCounter) obj;
        // The strings compare null-safely, but hashCode calls key.hashCode() directly, so key must
        // be non-null.
        return Intrinsics.areEqual(this.key, usageCounter.key) && Intrinsics.areEqual(this.label, usageCounter.label) && this.used == usageCounter.used && this.limit == usageCounter.limit;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.limit) + n.j_2.a(this.used, B.p_2.c(this.key.hashCode() * 31, 31, this.label), 31);
    }

    @Override
    public String toString() {
        // Prints all four fields in order, for example UsageCounter(key=k, label=L, used=3,
        // limit=10).
        StringBuilder builder = new StringBuilder("UsageCounter(key=");
        builder.append(this.key);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", used=");
        builder.append(this.used);
        builder.append(", limit=");
        builder.append(this.limit);
        builder.append(")");
        return builder.toString();
    }
}
