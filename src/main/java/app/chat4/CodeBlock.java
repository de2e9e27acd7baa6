/*
 * Immutable markdown code block value holding its language, its text and whether it was closed,
 * with equality, hashing and text form over all three fields.
 */
package app.chat4;

import kotlin.jvm.internal.Intrinsics;

public final class CodeBlock implements MarkdownBlock {
    public final String lang;
    public final String code;
    public final boolean closed;

    /**
     * Only lang is checked for null here, and code is stored as given.
     */
    public CodeBlock(String lang, String code, boolean z) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        this.lang = lang;
        this.code = code;
        this.closed = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeBlock)) {
            return false;
        }
        CodeBlock codeBlock = (CodeBlock) obj;
        if (!Intrinsics.areEqual(this.lang, codeBlock.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, codeBlock.code)) {
            return false;
        }
        return this.closed == codeBlock.closed;
    }

    @Override
    public final int hashCode() {
        // lang's hash times 31 is combined with code by B.p_2.c, then the hash of closed is added.
        // This keeps blocks that are equal under equals hashing alike.
        int h = B.p_2.c(this.lang.hashCode() * 31, 31, this.code);
        return Boolean.hashCode(this.closed) + h;
    }

    public final String toString() {
        return "Code(lang=" + this.lang + ", code=" + this.code + ", closed=" + this.closed + ")";
    }
}
