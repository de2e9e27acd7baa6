/*
 * Content-type function that looks up the item at the given index and returns null for it.
 */
package app.chat4;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The content type of item index of a lazy list's items(list): the lists here give no content
 * type, so every index has the default, null. id tells the lists apart; the list is held for the
 * lookup the default makes.
 */
public final class ItemTypeLambda implements Function1 {
    public final int id;
    public final List list;

    public ItemTypeLambda(int i, List list) {
        this.id = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        // The lookup still throws IndexOutOfBoundsException for an index outside the list, even
        // though its value is dropped.
        this.list.get(((Number) index).intValue());
        return null;
    }
}
