// Stand-in: a kotlinx.coroutines.flow state type under its shrunk name (held by H.m_2, nothing called on it).
package R1;

public interface B_2 {
}
