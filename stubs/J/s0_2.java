// Stand-in: androidx.compose.runtime.ScopeUpdateScope under its shrunk name; d is the restart block.
package J;

public final class s0_2 {
    public Object d;
}
