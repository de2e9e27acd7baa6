/*
 * Immutable value record for one skill: its id, name, instructions and an enabled flag, with
 * structural equals, hashCode and toString over all four fields.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;


public final class SkillItem {
    public final boolean enabled;
    public final String id;
    public final String instructions;
    public final String name;
    public SkillItem(String id, String name, String instructions, boolean enabled) {
        this.id = id;
        this.name = name;
        this.instructions = instructions;
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SkillItem)) return false;
        SkillItem other = (SkillItem) obj;
        // Strings compare with the null-tolerant areEqual, so equals accepts null fields, but
        // hashCode calls id.hashCode() directly, so id must be non-null for hashing even though
        // the constructor does not check it.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.instructions, other.instructions)) return false;
        return this.enabled == other.enabled;
    }

    public final int hashCode() {
        // Folds id, name and instructions in equals order, then adds enabled's hash, which
        // Boolean.hashCode gives as 1231 for true and 1237 for false.
        int p0 = this.id.hashCode() * 31;
        int p1 = B.p_2.c(B.p_2.c(p0, 31, this.name), 31, this.instructions);
        return Boolean.hashCode(this.enabled) + p1;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SkillItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", instructions=");
        sb.append(this.instructions);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
