// Stand-in: androidx.compose.runtime.State under its shrunk name.
package J;

public interface V0<T> extends androidx.compose.runtime.State<T> {
}
