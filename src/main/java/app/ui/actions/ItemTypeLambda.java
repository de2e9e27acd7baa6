/*
 * Gives each item of a lazy list its content type: invoke takes the item index, reads that item
 * from list as a bounds check, and always answers null.
 */
package app.ui.actions;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The content type of item index of a lazy list built with items(list) and no contentType: null for
 * every item (Compose's default contentType). kind tells the call sites apart; list is the list the
 * items come from.
 */
public final class ItemTypeLambda implements Function1 {

    public final int kind;

    public final List list;

    public ItemTypeLambda(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        // The index must name an item of the list, as for a key.
        this.list.get(((Number) index).intValue());
        // Null whatever the index, though an index outside the list never gets here: the get above
        // throws IndexOutOfBoundsException first.
        return null;
    }
}
