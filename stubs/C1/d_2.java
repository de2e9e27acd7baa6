// Stand-in: kotlin.io.FilesKt under its shrunk name; each member hands on to the real one.
package C1;

import java.io.File;
import kotlin.io.FilesKt;

public final class d_2 {
    private d_2() {
    }

    /** copyTo(target) with overwrite false. */
    public static File R(File file, File target) {
        return FilesKt.copyTo(file, target, false, 8192);
    }

    public static String S(File file) {
        return FilesKt.getExtension(file);
    }

    public static byte[] T(File file) {
        return FilesKt.readBytes(file);
    }

    public static void U(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }
}
