// Stand-in: a kotlinx.coroutines channel flow under its shrunk name; k is collect (as R1.d_2).
package S1;

public interface n_2 extends R1.d_2 {
}
