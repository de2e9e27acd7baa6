/*
 * Holds a user's personalization inputs: optional custom instructions, an optional display name,
 * and lists of memories and skills. Equality requires matching strings and element-by-element
 * equal lists in the same order. The lists are stored by reference, so a caller that changes them
 * afterwards also changes this object's equality and hash.
 */
package app.chat3;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Personalization {
    public final String customInstructions;
    public final String displayName;
    public final ArrayList memories;
    public final ArrayList skills;

    public Personalization(String customInstructions, String displayName, ArrayList memories, ArrayList skills) {
        this.customInstructions = customInstructions;
        this.displayName = displayName;
        this.memories = memories;
        this.skills = skills;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Personalization)) {
            return false;
        }
        Personalization personalization = (Personalization) other;
        if (!Intrinsics.areEqual(this.customInstructions, personalization.customInstructions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, personalization.displayName)) {
            return false;
        }
        // memories and skills are dereferenced directly, so both lists must be non-null. An empty
        // list is fine.
        if (!this.memories.equals(personalization.memories)) {
            return false;
        }
        if (!this.skills.equals(personalization.skills)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int instructionsHash = this.customInstructions == null ? 0 : this.customInstructions.hashCode();
        String name = this.displayName;
        // Worked example with null instructions and name and two empty lists, each of which hashes
        // to 1: ((1 + ((0 * 31 + 0) * 31)) * 31) + 1 = 32.
        return ((this.memories.hashCode() + (((instructionsHash * 31) + (name != null ? name.hashCode() : 0)) * 31)) * 31) + this.skills.hashCode();
    }

    public final String toString() {
        return "Personalization(customInstructions=" + this.customInstructions + ", displayName=" + this.displayName + ", memories=" + this.memories + ", skills=" + this.skills + ")";
    }
}
