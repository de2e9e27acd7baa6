// Stand-in: a Compose function-with-scope interface under its shrunk name; b invokes it with its scope.
package S;

public interface n_2 {
    Object b(b_2 scope, Object value);
}
