// Stand-in: the scope a Compose foundation gesture action runs in (q.T_2.a), under its shrunk name.
package q;

public interface K_2 {
}
