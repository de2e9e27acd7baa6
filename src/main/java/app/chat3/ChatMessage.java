/*
 * Holds one chat message as an immutable value: its text, optional reasoning, attachment list,
 * status and model fields, keyed by id, threadId and uid. equals and hashCode take in every field,
 * so two messages differ if any single field differs, including the attachments list. toString
 * writes all fields, including the full content and reasoning.
 */
package app.chat3;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chat message with its attachments and routing details.
 */
public final class ChatMessage {

    public final long id;

    public final String threadId;

    public final String role;

    public final String content;

    public final String reasoning;

    /**
     * Declared as Object but set from the List the constructor takes, so equality uses
     * List.equals, which compares attachments in order, element by element, through
     * Attachment.equals.
     */
    public final Object attachments;

    public final String status;

    public final String model;

    public final long createdAt;

    public final String uid;

    public final String requestedModelId;

    public final String routeExplanation;

    /**
     * No argument is checked here, so the non-null rule that equals and hashCode rely on must be
     * kept by callers.
     */
    public ChatMessage(long id, String threadId, String role, String content, String reasoning, List attachments, String status, String model, long createdAt, String uid, String requestedModelId, String routeExplanation) {
        this.id = id;
        this.threadId = threadId;
        this.role = role;
        this.content = content;
        this.reasoning = reasoning;
        this.attachments = attachments;
        this.status = status;
        this.model = model;
        this.createdAt = createdAt;
        this.uid = uid;
        this.requestedModelId = requestedModelId;
        this.routeExplanation = routeExplanation;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatMessage)) {
            return false;
        }
        ChatMessage other = (ChatMessage) o;
        if (this.id != other.id) {
            return false;
        }
        // threadId, role, content, reasoning, attachments, status and uid are dereferenced
        // directly here and in hashCode, so they must be non-null; model, requestedModelId and
        // routeExplanation go through the null-safe Intrinsics.areEqual instead.
        if (!this.threadId.equals(other.threadId)) {
            return false;
        }
        if (!this.role.equals(other.role)) {
            return false;
        }
        if (!this.content.equals(other.content)) {
            return false;
        }
        if (!this.reasoning.equals(other.reasoning)) {
            return false;
        }
        if (!this.attachments.equals(other.attachments)) {
            return false;
        }
        if (!this.status.equals(other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, other.model)) {
            return false;
        }
        if (this.createdAt != other.createdAt) {
            return false;
        }
        if (!this.uid.equals(other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedModelId, other.requestedModelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeExplanation, other.routeExplanation)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields enter the hash in declaration order, the same order in which equals compares
        // them.
        int iMixString = B.p_2.c(B.p_2.c(B.p_2.c(B.p_2.c(Long.hashCode(this.id) * 31, 31, this.threadId), 31, this.role), 31, this.content), 31, this.reasoning);
        int withStatus = B.p_2.c((this.attachments.hashCode() + iMixString) * 31, 31, this.status);
        String model = this.model;
        // A null model adds 0 before the multiply by 31, just as a null requestedModelId or
        // routeExplanation does further down.
        int withUid = B.p_2.c(B.p_2.b((withStatus + (model == null ? 0 : model.hashCode())) * 31, 31, this.createdAt), 31, this.uid);
        String requestedModelId = this.requestedModelId;
        int iHashCode = (withUid + (requestedModelId == null ? 0 : requestedModelId.hashCode())) * 31;
        String routeExplanation = this.routeExplanation;
        return iHashCode + (routeExplanation != null ? routeExplanation.hashCode() : 0);
    }

    public final String toString() {
        return B.p_2.k(new StringBuilder("ChatMessage(id=").append(this.id).append(", threadId=").append(this.threadId).append(", role=").append(this.role).append(", content=").append(this.content).append(", reasoning=").append(this.reasoning).append(", attachments=").append(this.attachments).append(", status=").append(this.status).append(", model=").append(this.model).append(", createdAt=").append(this.createdAt).append(", uid=").append(this.uid).append(", requestedModelId=").append(this.requestedModelId).append(", routeExplanation="), this.routeExplanation, ")");
    }
}
