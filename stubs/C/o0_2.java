// Stand-in: a Compose foundation text-field state under its shrunk name whose b, i and k the merged
// Function0 (DispatchAction kinds 0 and 1) calls.
package C;

import kotlin.jvm.functions.Function0;

public interface o0_2 {
    void b();

    void i();

    void k();
}
