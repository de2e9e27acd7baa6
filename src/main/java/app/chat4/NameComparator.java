/*
 * Swaps the arguments of Long.compare: createdAt 200 sorts before 100, and equal timestamps
 * compare as 0.
 */
package app.chat4;

import app.chat3.ImagineMedia;
import java.util.Comparator;

/** The Imagine gallery's order: newest first (createdAt descending). */
public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((ImagineMedia) b).createdAt, ((ImagineMedia) a).createdAt);
    }
}
