// Stand-in: a shown bottom sheet's value under its shrunk name: a_3 is the value the sheet lays out.
package p;

public final class m_2 {
    public final Object a_3;

    public m_2(Object a_3) {
        this.a_3 = a_3;
    }
}
