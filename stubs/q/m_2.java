// Stand-in: a fling behaviour under its shrunk name, built from a decay animation spec (no fling runs
// here; it keeps the spec).
package q;

public final class m_2 {
    public final Object a;

    public m_2(Object decay) {
        this.a = decay;
    }
}
