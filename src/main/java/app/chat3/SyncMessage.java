/*
 * Immutable value holding one message's content together with its sync bookkeeping: position,
 * rowId, ver, syncedVer and syncDigest. equals, hashCode and toString cover all sixteen fields, so
 * two instances are equal only when both content and bookkeeping match. copy$default builds a
 * variant that can change only the five bookkeeping fields. Every other field, including the
 * attachments list reference, is shared with the source.
 */
package app.chat3;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A message as exchanged by sync.
 */
public final class SyncMessage {
    public final String uid;
    public final String threadId;
    public final String role;
    public final String content;
    public final String reasoning;
    /**
     * equals compares this with List.equals, so equality depends on the Attachment elements' own
     * equals.
     */
    public final List<Attachment> attachments;
    public final String status;
    public final String model;
    public final long createdAt;
    public final int position;
    public final long rowId;
    public final long ver;
    public final long syncedVer;
    public final String syncDigest;
    public final String requestedModelId;
    public final String routeExplanation;

    /**
     * Arguments are stored as given, with no null checks. hashCode calls uid.hashCode() and
     * attachments.hashCode() directly, so those two must be non-null for hashing.
     */
    public SyncMessage(String uid, String threadId, String role, String content, String reasoning, List attachments, String status, String model, long createdAt, int position, long rowId, long ver, long syncedVer, String syncDigest, String requestedModelId, String routeExplanation) {
        this.uid = uid;
        this.threadId = threadId;
        this.role = role;
        this.content = content;
        this.reasoning = reasoning;
        this.attachments = attachments;
        this.status = status;
        this.model = model;
        this.createdAt = createdAt;
        this.position = position;
        this.rowId = rowId;
        this.ver = ver;
        this.syncedVer = syncedVer;
        this.syncDigest = syncDigest;
        this.requestedModelId = requestedModelId;
        this.routeExplanation = routeExplanation;
    }

    /** Returns a copy; a set bit in mask keeps the original value of that field. */
    public static SyncMessage copy$default(SyncMessage syncMessage, int position, long rowId, long ver, long syncedVer, String syncDigest, int mask) {
        // Bits are 512 for position, 1024 for rowId, 2048 for ver, 4096 for syncedVer and 8192 for
        // syncDigest. Example: mask 8704 (512 + 8192) keeps position and syncDigest from the
        // source and takes rowId, ver and syncedVer from the arguments; mask 0 takes all five from
        // the arguments.
        int newPosition = (mask & 512) != 0 ? syncMessage.position : position;
        long newRowId = (mask & 1024) != 0 ? syncMessage.rowId : rowId;
        long newVer = (mask & 2048) != 0 ? syncMessage.ver : ver;
        long newSyncedVer = (mask & 4096) != 0 ? syncMessage.syncedVer : syncedVer;
        String newSyncDigest = (mask & 8192) != 0 ? syncMessage.syncDigest : syncDigest;
        // All other fields come from the source unchanged. attachments is passed by reference, so
        // both objects share one list.
        return new SyncMessage(syncMessage.uid, syncMessage.threadId, syncMessage.role, syncMessage.content, syncMessage.reasoning, syncMessage.attachments, syncMessage.status, syncMessage.model, syncMessage.createdAt, newPosition, newRowId, newVer, newSyncedVer, newSyncDigest, syncMessage.requestedModelId, syncMessage.routeExplanation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncMessage)) {
            return false;
        }
        SyncMessage syncMessage = (SyncMessage) obj;
        // Fields are compared in declaration order. Object fields use null-aware equality, and
        // primitives use ==.
        return Intrinsics.areEqual(this.uid, syncMessage.uid) && Intrinsics.areEqual(this.threadId, syncMessage.threadId) && Intrinsics.areEqual(this.role, syncMessage.role) && Intrinsics.areEqual(this.content, syncMessage.content) && Intrinsics.areEqual(this.reasoning, syncMessage.reasoning) && Intrinsics.areEqual(this.attachments, syncMessage.attachments) && Intrinsics.areEqual(this.status, syncMessage.status) && Intrinsics.areEqual(this.model, syncMessage.model) && this.createdAt == syncMessage.createdAt && this.position == syncMessage.position && this.rowId == syncMessage.rowId && this.ver == syncMessage.ver && this.syncedVer == syncMessage.syncedVer && Intrinsics.areEqual(this.syncDigest, syncMessage.syncDigest) && Intrinsics.areEqual(this.requestedModelId, syncMessage.requestedModelId) && Intrinsics.areEqual(this.routeExplanation, syncMessage.routeExplanation);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, using the same fields as
        // equals, so equal objects produce equal hashes.
        int textHash = B.p_2.c(B.p_2.c(B.p_2.c(B.p_2.c(this.uid.hashCode() * 31, 31, this.threadId), 31, this.role), 31, this.content), 31, this.reasoning);
        int statusHash = B.p_2.c((this.attachments.hashCode() + textHash) * 31, 31, this.status);
        String model = this.model;
        // model, syncDigest, requestedModelId and routeExplanation each contribute 0 when null.
        int createdHash = B.p_2.b((statusHash + (model == null ? 0 : model.hashCode())) * 31, 31, this.createdAt);
        int versionHash = B.p_2.b(B.p_2.b(B.p_2.b(n.j_2.a(this.position, createdHash, 31), 31, this.rowId), 31, this.ver), 31, this.syncedVer);
        String syncDigest = this.syncDigest;
        int digestHash = (versionHash + (syncDigest == null ? 0 : syncDigest.hashCode())) * 31;
        String requestedModelId = this.requestedModelId;
        int requestedHash = (digestHash + (requestedModelId == null ? 0 : requestedModelId.hashCode())) * 31;
        String routeExplanation = this.routeExplanation;
        return requestedHash + (routeExplanation != null ? routeExplanation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output includes the full content and reasoning text, so it can be as long as the
        // message itself.
        StringBuilder sb = new StringBuilder("SyncMessage(uid=");
        sb.append(this.uid);
        sb.append(", threadId=");
        sb.append(this.threadId);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", reasoning=");
        sb.append(this.reasoning);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", rowId=");
        sb.append(this.rowId);
        sb.append(", ver=");
        sb.append(this.ver);
        sb.append(", syncedVer=");
        sb.append(this.syncedVer);
        sb.append(", syncDigest=");
        sb.append(this.syncDigest);
        sb.append(", requestedModelId=");
        sb.append(this.requestedModelId);
        sb.append(", routeExplanation=");
        return B.p_2.k(sb, this.routeExplanation, ")");
    }
}
