// Stand-in: androidx.compose.foundation.layout.FlowRowScope under its shrunk name.
package s;

public class L_2 extends c0_2 {
    public static final L_2 FLOW = new L_2();
}
