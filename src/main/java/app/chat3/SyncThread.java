/*
 * Holds one thread as an immutable value: the stored row fields, the version bookkeeping, and a
 * message count. SyncStore builds it from a row and writes it back by id. copy makes a changed
 * instance while keeping the identity and version fields, and equality, hashing and the string
 * form cover all twelve fields.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

/**
 * One thread as the sync loop reads and writes it: the row fields, plus the version bookkeeping
 * ([ver], [syncedVer], the last-synced [syncMeta]/[syncTitle] and their [titleAt] stamp).
 */
public final class SyncThread {
    public final String accountId;
    public final String title;
    public final String model;
    public final String syncMeta;
    public final String syncTitle;
    public final String id;
    public final long createdAt;
    public final long syncedVer;
    public final long titleAt;
    public final long updatedAt;
    public final long ver;
    /**
     * Not a threads column: SyncStore's readThread sets it to 0, and copy may carry or replace it.
     */
    public final int messageCount;

    /**
     * Only accountId is null-checked here; id and title are checked in copy. model, syncMeta and
     * syncTitle may be null.
     */
    public SyncThread(String id, String accountId, String title, String model, long createdAt, long updatedAt, long ver, long syncedVer, String syncMeta, String syncTitle, long titleAt, int messageCount) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        this.id = id;
        this.accountId = accountId;
        this.title = title;
        this.model = model;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.ver = ver;
        this.syncedVer = syncedVer;
        this.syncMeta = syncMeta;
        this.syncTitle = syncTitle;
        this.titleAt = titleAt;
        this.messageCount = messageCount;
    }

    /**
     * Each mask bit stands for a constructor argument by position, from bit 0 for id up to bit 11
     * for messageCount. A set bit keeps the current value and a clear bit takes the matching
     * argument. Only title, model, updatedAt, syncMeta, syncTitle, titleAt and messageCount can
     * change. id, accountId, createdAt, ver and syncedVer are always copied. For example, a mask
     * of 0xF28 clears only bit 0x4, so only the title is replaced.
     */
    public static SyncThread copy(SyncThread syncThread, String str, String str2, long j, String str3, String str4, long j2, int i, int i2) {
        String str5;
        String str6;
        long j3;
        String str7;
        String str8;
        long j4;
        int i3;
        if ((i2 & 4) != 0) {
            str5 = syncThread.title;
        } else {
            str5 = str;
        }
        if ((i2 & 8) != 0) {
            str6 = syncThread.model;
        } else {
            str6 = str2;
        }
        if ((i2 & 0x20) != 0) {
            j3 = syncThread.updatedAt;
        } else {
            j3 = j;
        }
        if ((i2 & 0x100) != 0) {
            str7 = syncThread.syncMeta;
        } else {
            str7 = str3;
        }
        if ((i2 & 0x200) != 0) {
            str8 = syncThread.syncTitle;
        } else {
            str8 = str4;
        }
        if ((i2 & 0x400) != 0) {
            j4 = syncThread.titleAt;
        } else {
            j4 = j2;
        }
        if ((i2 & 0x800) != 0) {
            i3 = syncThread.messageCount;
        } else {
            i3 = i;
        }
        // id and title are null-checked here because the constructor checks only accountId.
        String str9 = syncThread.id;
        Intrinsics.checkNotNullParameter(str9, "id");
        String str10 = syncThread.accountId;
        Intrinsics.checkNotNullParameter(str10, "accountId");
        Intrinsics.checkNotNullParameter(str5, "title");
        return new SyncThread(str9, str10, str5, str6, syncThread.createdAt, j3, syncThread.ver, syncThread.syncedVer, str7, str8, j4, i3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncThread)) {
            return false;
        }
        SyncThread syncThread = (SyncThread) obj;
        if (!Intrinsics.areEqual(this.id, syncThread.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountId, syncThread.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, syncThread.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, syncThread.model)) {
            return false;
        }
        if (this.createdAt != syncThread.createdAt) {
            return false;
        }
        if (this.updatedAt != syncThread.updatedAt) {
            return false;
        }
        if (this.ver != syncThread.ver) {
            return false;
        }
        if (this.syncedVer != syncThread.syncedVer) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncMeta, syncThread.syncMeta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncTitle, syncThread.syncTitle)) {
            return false;
        }
        if (this.titleAt != syncThread.titleAt) {
            return false;
        }
        // messageCount takes part in equality, so two otherwise identical threads with different
        // counts are not equal.
        return this.messageCount == syncThread.messageCount;
    }

    public final int hashCode() {
        // Each field folds into a running total with 31, and a null model, syncMeta or syncTitle
        // adds 0. Equal threads therefore always hash alike.
        int titleHash = B.p_2.c(B.p_2.c(this.id.hashCode() * 31, 31, this.accountId), 31, this.title);
        String str = this.model;
        int b2 = B.p_2.b(B.p_2.b(B.p_2.b(B.p_2.b((titleHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.createdAt), 31, this.updatedAt), 31, this.ver), 31, this.syncedVer);
        String str2 = this.syncMeta;
        int syncMetaHash = (b2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.syncTitle;
        return Integer.hashCode(this.messageCount) + B.p_2.b((syncMetaHash + (str3 != null ? str3.hashCode() : 0)) * 31, 31, this.titleAt);
    }

    public final String toString() {
        return "SyncThread(id=" + this.id + ", accountId=" + this.accountId + ", title=" + this.title + ", model=" + this.model + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", ver=" + this.ver + ", syncedVer=" + this.syncedVer + ", syncMeta=" + this.syncMeta + ", syncTitle=" + this.syncTitle + ", titleAt=" + this.titleAt + ", messageCount=" + this.messageCount + ")";
    }
}
