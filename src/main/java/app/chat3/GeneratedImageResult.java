/*
 * Pairs generated image bytes with a flag saying whether they were saved, and gives the pair
 * equals, hashCode and toString.
 */
package app.chat3;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class GeneratedImageResult {
    public final byte[] bytes;
    public final boolean saved;

    public GeneratedImageResult(byte[] bytes, boolean saved) {
        this.bytes = bytes;
        this.saved = saved;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeneratedImageResult)) {
            return false;
        }
        GeneratedImageResult that = (GeneratedImageResult) o;
        return Intrinsics.areEqual(bytes, that.bytes) && saved == that.saved;
    }

    @Override
    public int hashCode() {
        return Boolean.valueOf(saved).hashCode() + Arrays.hashCode(bytes) * 31;
    }

    @Override
    public String toString() {
        // Arrays.toString lists every byte, so the text grows with the image; for example, bytes
        // {1, 2} and saved true print as GeneratedImageResult(bytes=[1, 2], saved=true).
        return "GeneratedImageResult(bytes=" + Arrays.toString(bytes) + ", saved=" + saved + ")";
    }
}
