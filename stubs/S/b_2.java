// Stand-in: the scope handed to S.n_2.b, under its shrunk name.
package S;

public interface b_2 {
}
