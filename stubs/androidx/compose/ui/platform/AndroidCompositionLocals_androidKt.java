// Stand-in: androidx.compose.ui.platform.AndroidCompositionLocals_androidKt; a is LocalConfiguration,
// whose default is the system's current Configuration.
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt {
    public static final J.W0_2 a = new J.W0_2(
            () -> android.content.res.Resources.getSystem().getConfiguration());

    private AndroidCompositionLocals_androidKt() {
    }
}
