package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import functions.ComposeSlot;
import layout.FillLayout;
import material.TextComposable;
import runtime.Composer;
import ui.ModifierCompanion;

/**
 * TextButton label for a file-list entry. The prefix depends on isFolder, for example "File ·
 * notes.txt" or "Folder · src".
 */
public final class FileEntryLabel implements ComposeSlot {
    public final boolean isFolder;
    public final String name;

    public FileEntryLabel(String str, boolean z) {
        this.isFolder = z;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FillLayout fillLayout = (FillLayout) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            // The text spans the full button width, so long names are limited by width and not by
            // the button.
            TextComposable.text((this.isFolder ? "Folder · " : "File · ") + this.name, androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 48, 3120, 120828);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
