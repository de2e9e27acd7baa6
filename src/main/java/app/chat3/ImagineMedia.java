/*
 * Immutable value record for one generated media item, with structural equality over all nine
 * fields and a readable toString. id is the only field checked for null at construction; the other
 * strings may be null, and equals treats two nulls as equal.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;


public final class ImagineMedia {
    public final long createdAt;
    public final String error;
    public final String id;
    public final String kind;
    public final String modelId;
    public final String prompt;
    public final int progress;
    public final String status;
    public final int duration;

    public ImagineMedia(String id, String kind, String modelId, String prompt, long createdAt, String status, int progress, int duration, String error) {
        // This check lets hashCode call id.hashCode() directly; a null id fails here at
        // construction rather than later, inside a hash map.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.kind = kind;
        this.modelId = modelId;
        this.prompt = prompt;
        this.createdAt = createdAt;
        this.status = status;
        this.progress = progress;
        this.duration = duration;
        this.error = error;
    }

    /**
     * Fields are compared one by one, and the first difference returns false; longs and ints use
     * ==, while strings use the null-tolerant areEqual, so two items with a null error on both
     * sides still match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImagineMedia)) return false;
        ImagineMedia other = (ImagineMedia) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.kind, other.kind)) return false;
        if (!Intrinsics.areEqual(this.modelId, other.modelId)) return false;
        if (!Intrinsics.areEqual(this.prompt, other.prompt)) return false;
        if (this.createdAt != other.createdAt) return false;
        if (!Intrinsics.areEqual(this.status, other.status)) return false;
        if (this.progress != other.progress) return false;
        if (this.duration != other.duration) return false;
        return Intrinsics.areEqual(this.error, other.error);
    }

    /**
     * Folds every field that equals compares, in the same order, starting from id's hash times 31;
     * a null error adds 0 at the end.
     */
    public final int hashCode() {
        int p0 = this.id.hashCode() * 31;
        int p1 = B.p_2.c(B.p_2.c(p0, 31, this.kind), 31, this.modelId);
        int p2 = B.p_2.b(B.p_2.c(p1, 31, this.prompt), 31, this.createdAt);
        int p3 = B.p_2.c(p2, 31, this.status);
        int p4 = n.j_2.a(this.progress, p3, 31);
        int p5 = n.j_2.a(this.duration, p4, 31);
        String str = this.error;
        return p5 + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImagineMedia(id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", modelId=");
        sb.append(this.modelId);
        sb.append(", prompt=");
        sb.append(this.prompt);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", error=");
        return B.p_2.k(sb, this.error, ")");
    }
}
