/*
 * Value recording a thread's id, version, meta text, title and title time, compared field by
 * field.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadMark {
    public final String id;
    public final long version;
    public final String meta;
    public final String title;
    public final long titleAt;

    public ThreadMark(String id, long version, String meta, String title, long titleAt) {
        // id and title are rejected here when null; meta is not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.version = version;
        this.meta = meta;
        this.title = title;
        this.titleAt = titleAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadMark)) {
            return false;
        }
        ThreadMark threadMark = (ThreadMark) obj;
        // All five fields must match, so a change in version or titleAt alone makes two marks
        // unequal.
        return Intrinsics.areEqual(this.id, threadMark.id) && this.version == threadMark.version && Intrinsics.areEqual(this.meta, threadMark.meta) && Intrinsics.areEqual(this.title, threadMark.title) && this.titleAt == threadMark.titleAt;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.titleAt) + B.p_2.c(B.p_2.c(B.p_2.b(this.id.hashCode() * 31, 31, this.version), 31, this.meta), 31, this.title);
    }

    @Override
    public String toString() {
        // version is printed under the shorter label ver, and the string ends with a plain ')'
        // character.
        return "ThreadMark(id=" + this.id + ", ver=" + this.version + ", meta=" + this.meta + ", title=" + this.title + ", titleAt=" + this.titleAt + ')';
    }
}
