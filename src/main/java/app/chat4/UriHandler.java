/*
 * Takes a Uri and, when it is usable, launches a coroutine on the captured scope. The first
 * constructor sets mode 0, which runs CopyUriToFileCoroutine to copy the Uri into the File held in
 * pickerFile. The second sets mode 1, which runs ReadUriTextCoroutine with the pickerFile and
 * target holders. A null Uri does nothing in both modes.
 */
package app.chat4;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriHandler implements Function1 {

    public final int mode;
    public final O1.w_2 scope;
    public final J.c0_2 pickerFile;
    public final Context context;
    public final J.c0_2 target;

    /**
     * The two constructors differ only in where Context sits among the arguments, and that order
     * decides the mode.
     */
    public UriHandler(O1.w_2 scope, J.c0_2 pickerFile, Context context, J.c0_2 target) {
        this.mode = 0;
        this.scope = scope;
        this.pickerFile = pickerFile;
        this.context = context;
        this.target = target;
    }

    public UriHandler(O1.w_2 scope, Context context, J.c0_2 pickerFile, J.c0_2 target) {
        this.mode = 1;
        this.scope = scope;
        this.context = context;
        this.pickerFile = pickerFile;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) p;
                File file = (File) this.pickerFile.getValue();
                // Mode 0 also needs a non-null File in pickerFile; without one the Uri is dropped.
                if (uri != null && file != null) {
                    Context context = this.context;
                    J.c0_2 target = this.target;
                    O1.y_2.s(this.scope, null, null, new CopyUriToFileCoroutine(context, uri, file, target, null), 3);
                }
                return Unit.INSTANCE;
            default:
                Uri uri2 = (Uri) p;
                if (uri2 != null) {
                    J.c0_2 pickerFile = this.pickerFile;
                    J.c0_2 target2 = this.target;
                    Context context2 = this.context;
                    O1.y_2.s(this.scope, null, null, new ReadUriTextCoroutine(context2, uri2, pickerFile, target2, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
