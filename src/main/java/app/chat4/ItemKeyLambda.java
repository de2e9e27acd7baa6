package app.chat4;

import app.chat3.ImagineMedia;

/** The key of a lazy-list item. Kind 5 is the Imagine gallery: a media item's id. */
public final class ItemKeyLambda implements E1.c_2 {
    public final int kind;

    public ItemKeyLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object h(Object obj) {
        return ((ImagineMedia) obj).id;
    }
}
