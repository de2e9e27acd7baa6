/*
 * Immutable StreamEvent of two optional token counts with value equality, so equal counts give
 * equal parts and equal hashes.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stream part carrying token counts. Either count may be null, and null equals only null.
 */
public final class UsagePart implements StreamEvent {
    public final Integer completionTokens;
    public final Integer promptTokens;

    /**
     * Arguments come prompt first, then completion, the reverse of the field declarations.
     */
    public UsagePart(Integer promptTokens, Integer completionTokens) {
        this.promptTokens = promptTokens;
        this.completionTokens = completionTokens;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UsagePart)) {
            return false;
        }
        UsagePart part = (UsagePart) other;
        // Boxed counts are compared by value, so two separate Integer objects holding 1000 are
        // equal even where == between them may be false.
        if (!Intrinsics.areEqual(this.promptTokens, part.promptTokens)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionTokens, part.completionTokens)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int promptHash = this.promptTokens == null ? 0 : this.promptTokens.hashCode();
        Integer completion = this.completionTokens;
        // A null count adds 0. For example, prompt 10 with completion null hashes to 310.
        return (promptHash * 31) + (completion != null ? completion.hashCode() : 0);
    }

    public final String toString() {
        // The output is prefixed "Usage", not the class name.
        return "Usage(prompt=" + this.promptTokens + ", completion=" + this.completionTokens + ")";
    }
}
