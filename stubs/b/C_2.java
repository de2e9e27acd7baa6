// Stand-in: a Compose type under its shrunk name whose e() the merged Function0 (DispatchAction kinds 4
// and 5) calls.
package b;

import kotlin.jvm.functions.Function0;

public interface C_2 {
    void e();
}
