/*
 * Immutable value describing one selectable model: its identity, its capability flags, its
 * reasoning-effort options, its availability and health, and its ordering hints. equals and
 * hashCode cover every one of the nineteen fields in the same order. Any difference, including a
 * changed health expiry or a reordered efforts list, makes two instances unequal. The class only
 * holds values, and whatever builds them decides what each string holds.
 */
package app.chat3;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ModelInfo {
    public final boolean available;
    public final String availability;
    public final boolean degraded;
    public final String defaultEffort;
    public final Integer displayRank;
    public final Integer contextLength;
    /**
     * Effort options compared with List.equals, so element order matters. hashCode dereferences it
     * directly, so it must not be null.
     */
    public final List efforts;
    public final String family;
    /**
     * Nullable boxed value. A null is hashed as 0 and compared null-safely, so two instances that
     * both lack it can still be equal.
     */
    public final Long healthExpiresAt;
    public final String id;
    public final String kind;
    public final String name;
    public final String provider;
    public final Integer rank;
    public final boolean reasoning;
    public final boolean reasoningAutomatic;
    public final boolean tools;
    public final boolean vision;
    public final boolean webSearch;

    /**
     * Every argument is stored as given, with no validation. The efforts list is kept by
     * reference, so a later change to that list by the caller changes this object's equals and
     * hashCode results.
     */
    public ModelInfo(String id, String name, String provider, boolean vision, boolean webSearch, boolean reasoning, List efforts, String defaultEffort, boolean available, boolean degraded, String availability, Integer rank, Integer displayRank, Integer contextLength, String kind, boolean tools, String family, boolean reasoningAutomatic, Long healthExpiresAt) {
        this.id = id;
        this.name = name;
        this.provider = provider;
        this.vision = vision;
        this.webSearch = webSearch;
        this.reasoning = reasoning;
        this.efforts = efforts;
        this.defaultEffort = defaultEffort;
        this.available = available;
        this.degraded = degraded;
        this.availability = availability;
        this.rank = rank;
        this.displayRank = displayRank;
        this.contextLength = contextLength;
        this.kind = kind;
        this.tools = tools;
        this.family = family;
        this.reasoningAutomatic = reasoningAutomatic;
        this.healthExpiresAt = healthExpiresAt;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelInfo)) {
            return false;
        }
        ModelInfo modelInfo = (ModelInfo) other;
        // Fields are checked in constructor order, and the first mismatch returns false. The
        // boolean flags use plain != while references go through the null-safe
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.id, modelInfo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, modelInfo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, modelInfo.provider)) {
            return false;
        }
        if (this.vision != modelInfo.vision) {
            return false;
        }
        if (this.webSearch != modelInfo.webSearch) {
            return false;
        }
        if (this.reasoning != modelInfo.reasoning) {
            return false;
        }
        if (!Intrinsics.areEqual(this.efforts, modelInfo.efforts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultEffort, modelInfo.defaultEffort)) {
            return false;
        }
        if (this.available != modelInfo.available) {
            return false;
        }
        if (this.degraded != modelInfo.degraded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availability, modelInfo.availability)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, modelInfo.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayRank, modelInfo.displayRank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contextLength, modelInfo.contextLength)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, modelInfo.kind)) {
            return false;
        }
        if (this.tools != modelInfo.tools) {
            return false;
        }
        if (!Intrinsics.areEqual(this.family, modelInfo.family)) {
            return false;
        }
        if (this.reasoningAutomatic != modelInfo.reasoningAutomatic) {
            return false;
        }
        if (!Intrinsics.areEqual(this.healthExpiresAt, modelInfo.healthExpiresAt)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is built by folding each field in the same order as equals with a factor of 31
        // between steps, so equal objects always produce equal hashes. id is dereferenced here and
        // must be non-null.
        int headHash = B.p_2.d(B.p_2.d(B.p_2.d(B.p_2.c(B.p_2.c(this.id.hashCode() * 31, 31, this.name), 31, this.provider), 31, this.vision), 31, this.webSearch), 31, this.reasoning);
        // efforts is dereferenced without a null check, so a null list throws NullPointerException
        // when hashed.
        int effortsHash = (this.efforts.hashCode() + headHash) * 31;
        int availabilityHash = B.p_2.c(B.p_2.d(B.p_2.d((effortsHash + (this.defaultEffort == null ? 0 : this.defaultEffort.hashCode())) * 31, 31, this.available), 31, this.degraded), 31, this.availability);
        // The nullable boxed and String fields that are checked explicitly here add 0 when null.
        // For example, rank null leaves availabilityHash times 31 as the running value.
        int rankHash = (availabilityHash + (this.rank == null ? 0 : this.rank.hashCode())) * 31;
        int displayRankHash = (rankHash + (this.displayRank == null ? 0 : this.displayRank.hashCode())) * 31;
        int toolsHash = B.p_2.d(B.p_2.c((displayRankHash + (this.contextLength == null ? 0 : this.contextLength.hashCode())) * 31, 31, this.kind), 31, this.tools);
        int reasoningAutomaticHash = B.p_2.d((toolsHash + (this.family == null ? 0 : this.family.hashCode())) * 31, 31, this.reasoningAutomatic);
        // healthExpiresAt is added last with no final multiply, matching its position as the last
        // field compared in equals.
        return reasoningAutomaticHash + (this.healthExpiresAt != null ? this.healthExpiresAt.hashCode() : 0);
    }

    public final String toString() {
        return "ModelInfo(id=" + this.id + ", name=" + this.name + ", provider=" + this.provider + ", vision=" + this.vision + ", webSearch=" + this.webSearch + ", reasoning=" + this.reasoning + ", efforts=" + this.efforts + ", defaultEffort=" + this.defaultEffort + ", available=" + this.available + ", degraded=" + this.degraded + ", availability=" + this.availability + ", rank=" + this.rank + ", displayRank=" + this.displayRank + ", contextLength=" + this.contextLength + ", kind=" + this.kind + ", tools=" + this.tools + ", family=" + this.family + ", reasoningAutomatic=" + this.reasoningAutomatic + ", healthExpiresAt=" + this.healthExpiresAt + ")";
    }
}
