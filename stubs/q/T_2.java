// Stand-in: a Compose foundation gesture-state interface under its shrunk name (a runs an action request
// in a scope).
package q;

public interface T_2 {
    Object a(O_2 request, K_2 scope);
}
