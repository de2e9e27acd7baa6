/*
 * Describes one item the server refused: its kind, its id and the reason given.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class Rejection {
    public final String id;
    public final String kind;
    public final String reason;

    /**
     * The arguments are kind, id, reason, which differs from the order the fields are declared in.
     */
    public Rejection(String kind, String id, String reason) {
        this.kind = kind;
        this.id = id;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rejection)) {
            return false;
        }
        Rejection rejection = (Rejection) obj;
        return Intrinsics.areEqual(this.kind, rejection.kind) && Intrinsics.areEqual(this.id, rejection.id) && Intrinsics.areEqual(this.reason, rejection.reason);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on kind and reason directly, so hashing needs both non-null, even though
        // equals accepts nulls.
        return this.reason.hashCode() + B.p_2.c(this.kind.hashCode() * 31, 31, this.id);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Rejection(kind=");
        sb.append(this.kind);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", reason=");
        return B.p_2.k(sb, this.reason, ")");
    }
}
