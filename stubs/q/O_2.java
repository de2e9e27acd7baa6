// Stand-in: the action request a Compose foundation gesture state is handed (q.T_2.a), under its shrunk name.
package q;

public interface O_2 {
}
