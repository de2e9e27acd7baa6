/*
 * Immutable value record for one usage pool: key, label and unit, the amounts used and reserved,
 * optional limit and remaining values, an unlimited flag and a models count, with structural
 * equals, hashCode and toString.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;


public final class UsagePool {
    public final String key;
    public final String label;
    public final int models;
    /**
     * limit and remaining are boxed Doubles so that they can be null, and toString prints null for
     * them.
     */
    public final Double limit;
    public final Double remaining;
    public final String unit;
    public final boolean unlimited;
    public final double used;
    public final double reserved;

    public UsagePool(String key, String label, String unit, double used, Double limit, Double remaining, boolean unlimited, int models, double reserved) {
        this.key = key;
        this.label = label;
        this.unit = unit;
        this.used = used;
        this.limit = limit;
        this.remaining = remaining;
        this.unlimited = unlimited;
        this.models = models;
        this.reserved = reserved;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UsagePool)) return false;
        UsagePool other = (UsagePool) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) return false;
        if (!Intrinsics.areEqual(this.label, other.label)) return false;
        if (!Intrinsics.areEqual(this.unit, other.unit)) return false;
        // Primitive doubles use Double.compare, and boxed ones use areEqual, which handles null
        // and otherwise falls back to Double.equals; both treat NaN as equal to NaN and 0.0 as
        // unequal to -0.0, consistent with hashing.
        if (Double.compare(this.used, other.used) != 0) return false;
        if (!Intrinsics.areEqual(this.limit, other.limit)) return false;
        if (!Intrinsics.areEqual(this.remaining, other.remaining)) return false;
        if (this.unlimited != other.unlimited) return false;
        if (this.models != other.models) return false;
        return Double.compare(this.reserved, other.reserved) == 0;
    }

    public final int hashCode() {
        // key.hashCode() is called directly, so key must be non-null, while a null limit or
        // remaining adds 0. Fields fold in the order equals compares them, and reserved's hash is
        // added last.
        int p0 = this.key.hashCode() * 31;
        int p1 = B.p_2.c(B.p_2.c(p0, 31, this.label), 31, this.unit);
        int p2 = Double.hashCode(this.used);
        int p3 = (p2 + p1) * 31;
        Double d = this.limit;
        int p4 = p3 + (d == null ? 0 : d.hashCode());
        return Double.hashCode(this.reserved) + n.j_2.a(this.models, B.p_2.d(((p4 * 31) + (this.remaining != null ? this.remaining.hashCode() : 0)) * 31, 31, this.unlimited), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UsagePool(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", used=");
        sb.append(this.used);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", remaining=");
        sb.append(this.remaining);
        sb.append(", unlimited=");
        sb.append(this.unlimited);
        sb.append(", models=");
        sb.append(this.models);
        sb.append(", reserved=");
        sb.append(this.reserved);
        sb.append(")");
        return sb.toString();
    }
}
