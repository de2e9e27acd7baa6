// Stand-in: an R8-merged callback adapter under its shrunk name (kind 26: the drag end callback around a
// Function0 target), kept with its kind and target. No drag happens here, so it is never invoked.
package A;

import kotlin.jvm.functions.Function0;

public final class I_2 {
    public final int a;
    public final app.sync2.f0_2 b;

    public I_2(int a, app.sync2.f0_2 b) {
        this.a = a;
        this.b = b;
    }
}
