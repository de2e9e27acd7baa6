// Stand-in: androidx.compose.runtime.MutableState under its shrunk name.
package J;

public interface c0_2<T> extends V0<T>, androidx.compose.runtime.MutableState<T> {
}
