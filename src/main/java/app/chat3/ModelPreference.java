/*
 * Pairs an optional favourite model id with a long revision number. Both fields take part in
 * equality, so the same id at a different revision counts as a different preference.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class ModelPreference {
    public final String favoriteModelId;
    public final long revision;

    public ModelPreference(String favoriteModelId, long revision) {
        this.favoriteModelId = favoriteModelId;
        this.revision = revision;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelPreference)) {
            return false;
        }
        ModelPreference modelPreference = (ModelPreference) other;
        if (!Intrinsics.areEqual(this.favoriteModelId, modelPreference.favoriteModelId)) {
            return false;
        }
        if (this.revision != modelPreference.revision) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null favoriteModelId contributes 0. For example, favoriteModelId null and revision 5
        // give 0 * 31 + Long.hashCode(5) = 5.
        return ((this.favoriteModelId == null ? 0 : this.favoriteModelId.hashCode()) * 31) + Long.hashCode(this.revision);
    }

    public final String toString() {
        return "ModelPreference(favoriteModelId=" + this.favoriteModelId + ", revision=" + this.revision + ")";
    }
}
