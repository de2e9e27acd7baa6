/*
 * Value holding a user's display name and custom instructions; either may be null.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    public final String customInstructions;
    public final String displayName;

    public Profile(String displayName, String customInstructions) {
        this.displayName = displayName;
        this.customInstructions = customInstructions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) obj;
        // Null-safe comparison, so two profiles with both fields null are equal.
        if (!Intrinsics.areEqual(this.displayName, profile.displayName) || !Intrinsics.areEqual(this.customInstructions, profile.customInstructions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.displayName;
        int i = 0;
        // Null fields hash as 0, so a profile with both fields null hashes to 0, and one with only
        // customInstructions set hashes to that string's hash.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.customInstructions;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "Profile(displayName=" + this.displayName + ", customInstructions=" + this.customInstructions + ")";
    }
}
