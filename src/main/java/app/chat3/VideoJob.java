/*
 * Immutable value record for one video job's state: id, status, progress, position, and an
 * optional error and status message, with structural equals, hashCode and toString.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;


public final class VideoJob {
    public final String error;
    public final String id;
    public final int position;
    public final int progress;
    public final String status;
    public final String statusMessage;

    public VideoJob(String id, String status, int progress, int position, String error, String statusMessage) {
        this.id = id;
        this.status = status;
        this.progress = progress;
        this.position = position;
        this.error = error;
        this.statusMessage = statusMessage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoJob)) return false;
        VideoJob other = (VideoJob) obj;
        // All six fields must match; strings use the null-tolerant areEqual, so a null error on
        // both sides counts as equal.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.status, other.status)) return false;
        if (this.progress != other.progress) return false;
        if (this.position != other.position) return false;
        if (!Intrinsics.areEqual(this.error, other.error)) return false;
        return Intrinsics.areEqual(this.statusMessage, other.statusMessage);
    }

    public final int hashCode() {
        // Folds the fields in equals order, starting from id's hash times 31, so id must be
        // non-null, while a null error or statusMessage adds 0. Example: an error of "x" adds
        // "x".hashCode() = 120 before the next multiply by 31.
        int p0 = this.id.hashCode() * 31;
        int p1 = B.p_2.c(p0, 31, this.status);
        int p2 = n.j_2.a(this.progress, p1, 31);
        int p3 = n.j_2.a(this.position, p2, 31);
        String str = this.error;
        int p4 = (p3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.statusMessage;
        return p4 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoJob(id=");
        sb.append(this.id);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", statusMessage=");
        return B.p_2.k(sb, this.statusMessage, ")");
    }
}
