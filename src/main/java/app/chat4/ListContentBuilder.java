/*
 * Builds the rows of a LazyColumn from the media held in PreviewCache.
 * SheetComposables.SheetSlot01 is added when there are no items, and a preview row when the
 * cache's preview string is set. Then items are filtered by filterState, sorted with
 * NameComparator, and handed to lazyScope.b with key and content-type lambdas. Each row's content
 * is a ModelListItemContent that shares the captured state holders, scope and save launcher.
 */
package app.chat4;

import app.chat3.ImagineMedia;
import app.chat3.PreviewCache;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ListContentBuilder implements Function1 {

    public final PreviewCache previewCache;
    public final J.c0_2 filterState;
    public final J.c0_2 playState;
    public final O1.w_2 scope;
    public final c.i_2 saveLauncher;
    public final J.c0_2 fileState;
    public final J.c0_2 errorState;
    public final J.c0_2 removeState;

    public ListContentBuilder(PreviewCache previewCache, J.c0_2 filterState, J.c0_2 playState, O1.w_2 scope, c.i_2 saveLauncher, J.c0_2 fileState, J.c0_2 errorState, J.c0_2 removeState) {
        this.previewCache = previewCache;
        this.filterState = filterState;
        this.playState = playState;
        this.scope = scope;
        this.saveLauncher = saveLauncher;
        this.fileState = fileState;
        this.errorState = errorState;
        this.removeState = removeState;
    }

    @Override
    public final Object invoke(Object p) {
        t.h_2 lazyScope = (t.h_2) p;
        Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
        PreviewCache cache = this.previewCache;
        // With no items, SheetSlot01 is still followed by the preview row if one is set; the
        // filter loop then adds nothing and count is 0.
        if (cache.getItems().isEmpty()) {
            t.h_2.a(lazyScope, null, SheetComposables.SheetSlot01, 3);
        }
        String previewValue = (String) cache.preview.getValue();
        if (previewValue != null) {
            AgentListComposables previewRow = new AgentListComposables(cache, 3, previewValue);
            t.h_2.a(lazyScope, null, new R.a_2(-1456127881, previewRow, true), 3);
        }
        Iterable itemsIterable = cache.getItems();
        ArrayList filteredList = new ArrayList();
        for (Object next : itemsIterable) {
            ImagineMedia item = (ImagineMedia) next;
            J.V0 kindState = this.filterState;
            // An item passes when the filter is "all" or its kind equals the filter exactly; e.g.
            // "video" keeps only kind "video", and a null filter keeps none.
            if (Intrinsics.areEqual((String) kindState.getValue(), "all") || item.kind
                    .equals((String) kindState.getValue())) {
                filteredList.add(next);
            }
        }
        List items = CollectionsKt.sortedWith(filteredList, new NameComparator());
        ItemKeyLambda spec = new ItemKeyLambda(5);
        // count comes from the sorted list, the same list the key, type and content lambdas index
        // into, so positions line up.
        int count = items.size();
        u0.S_2 itemKeys;
        itemKeys = new u0.S_2(spec, 18, items);
        ItemTypeLambda contentType;
        contentType = new ItemTypeLambda(4, items);

        J.c0_2 playState = this.playState;
        J.c0_2 fileState = this.fileState;
        J.c0_2 errorState = this.errorState;
        O1.w_2 scope = this.scope;
        c.i_2 saveLauncher = this.saveLauncher;
        J.c0_2 removeState = this.removeState;
        ModelListItemContent itemContent = new ModelListItemContent(items, cache, playState, scope, saveLauncher, fileState, errorState, removeState);
        lazyScope.b(count, itemKeys, contentType, new R.a_2(-632812321, itemContent, true));
        return Unit.INSTANCE;
    }
}
