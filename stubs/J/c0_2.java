// Stand-in: androidx.compose.runtime.MutableState under its shrunk name.
package J;

public interface c0_2 extends V0, androidx.compose.runtime.MutableState<Object> {
}
