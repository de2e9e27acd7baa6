/*
 * Value object for a labeled memory entry with an on/off flag, equal when id, label, value and
 * enabled all match.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryItem {
    public final String id;
    public final String label;
    public final String value;
    public final boolean enabled;

    public MemoryItem(String id, String label, String value, boolean enabled) {
        this.id = id;
        this.label = label;
        this.value = value;
        this.enabled = enabled;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemoryItem)) return false;
        MemoryItem item = (MemoryItem) other;
        if (!Intrinsics.areEqual(this.id, item.id)) return false;
        if (!Intrinsics.areEqual(this.label, item.label)) return false;
        if (!Intrinsics.areEqual(this.value, item.value)) return false;
        return this.enabled == item.enabled;
    }

    public final int hashCode() {
        // id.hashCode is called directly, so a null id makes hashCode throw while equals still
        // works; label and value are combined through B.p_2.c, and the hash of enabled is added
        // last.
        int result = B.p_2.c(B.p_2.c(this.id.hashCode() * 31, 31, this.label), 31, this.value);
        return Boolean.hashCode(this.enabled) + result;
    }

    public final String toString() {
        // Lists all four fields in declaration order.
        StringBuilder builder = new StringBuilder("MemoryItem(id=");
        builder.append(this.id);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(')');
        return builder.toString();
    }
}
