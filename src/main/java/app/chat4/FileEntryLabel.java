/*
 * Builds the one-line label of a list button from a kind prefix plus the entry name, passed to
 * G.I2.b with a fill-width modifier.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class FileEntryLabel implements Function3 {
    public final boolean isFolder;
    public final String name;

    public FileEntryLabel(String str, boolean z) {
        this.isFolder = z;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s.c0_2 fillLayout = (s.c0_2) obj;
        J.p_2 composer = (J.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
        if ((intValue & 17) != 16 || !composer.B()) {
            // isFolder picks the prefix, so a file named notes.txt yields "File · notes.txt" and a
            // folder named src yields "Folder · src".
            G.I2.b((this.isFolder ? "Folder · " : "File · ") + this.name, androidx.compose.foundation.layout.c_2.e(V.n_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 48, 3120, 120828);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
