/*
 * Key function that casts each item to ImagineMedia and returns its id whatever kind holds, so two
 * items with the same id get the same key.
 */
package app.chat4;

import app.chat3.ImagineMedia;
import kotlin.jvm.functions.Function1;

/** The key of a lazy-list item. Kind 5 is the Imagine gallery: a media item's id. */
public final class ItemKeyLambda implements Function1 {
    public final int kind;

    public ItemKeyLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ImagineMedia) obj).id;
    }
}
