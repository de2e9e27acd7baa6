package app.ui.actions;

import java.io.File;
import java.util.Comparator;

/**
 * Orders cache files for trimming: the kept file first, then the newest first, so the size total
 * counts recent files before old ones and never drops the kept file.
 */
public final class ActionLambda implements Comparator {
    public final int kind;
    public final Object keep;

    public ActionLambda(int kind, Object keep) {
        this.kind = kind;
        this.keep = keep;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        int kept = Boolean.compare(!file.equals(this.keep), !file2.equals(this.keep));
        if (kept != 0) {
            return kept;
        }
        return Long.compare(file2.lastModified(), file.lastModified());
    }
}
