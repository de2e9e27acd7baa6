/*
 * Holds one chat attachment as an immutable value, with a kind string that isAudio, isImage and
 * isVideo compare against literal values. toJson writes the five fields into a JSONObject, and
 * withPath makes a copy that differs only in path, so a video can move from pending (null path) to
 * downloaded. Equality and hashing cover all five fields.
 */
package app.chat3;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chat attachment.
 */
public final class Attachment {

    public final String kind;

    public final String name;

    public final String mime;

    public final String path;

    public final String text;

    public Attachment(String kind, String name, String mime, String path, String text) {
        // Only name is checked at construction; kind, mime, path and text are stored exactly as
        // given.
        Intrinsics.checkNotNullParameter(name, "name");
        this.kind = kind;
        this.name = name;
        this.mime = mime;
        this.path = path;
        this.text = text;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Attachment)) {
            return false;
        }
        Attachment other = (Attachment) o;
        if (!Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mime, other.mime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return true;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isAudio() {
        return Intrinsics.areEqual(this.kind, "audio");
    }

    public final boolean isImage() {
        return Intrinsics.areEqual(this.kind, "image");
    }

    public final boolean isVideo() {
        return Intrinsics.areEqual(this.kind, "video");
    }

    /** A video still on the server: its job id is in text and no file has been downloaded yet. */
    public final boolean isPendingVideo() {
        return isVideo() && this.path == null;
    }

    public final JSONObject toJson() {
        try {
            // JSONObject.put removes the key when the value is null, so a pending video with a
            // null path produces JSON with no "path" key at all rather than a null entry.
            JSONObject put = new JSONObject().put("kind", this.kind).put("name", this.name).put("mime", this.mime).put("path", this.path).put("text", this.text);
            Intrinsics.checkNotNullExpressionValue(put, "put(...)");
            return put;
        } catch (Throwable e) {
            // sneakyThrow never returns normally; this throw only gives the compiler a statement
            // that ends the method.
            throw sneakyThrow(e);
        }
    }

    public final String toString() {
        return B.p_2.k(new StringBuilder("Attachment(kind=").append(this.kind).append(", name=").append(this.name).append(", mime=").append(this.mime).append(", path=").append(this.path).append(", text="), this.text, ")");
    }

    public final int hashCode() {
        int iMixString = B.p_2.c(B.p_2.c(this.kind.hashCode() * 31, 31, this.name), 31, this.mime);
        String str = this.path;
        // A null path or text contributes 0 here, which matches equals treating two nulls as
        // equal.
        int iHashCode = (iMixString + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.text;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    /**
     * Copy of the attachment with another path.
     */
    public static Attachment withPath(Attachment attachment, String path) {
        // Passing null as path on a video makes isPendingVideo true on the copy; every other field
        // is taken unchanged from the source.
        return new Attachment(attachment.kind, attachment.name, attachment.mime, path, attachment.text);
    }

    // Rethrows checked JSON errors without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
