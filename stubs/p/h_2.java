// Stand-in: a bottom sheet's layout state under its shrunk name; it keeps the sheet value it was built
// from (no layout is measured here).
package p;

public final class h_2 {
    public final Object a;

    public h_2(Object a) {
        this.a = a;
    }
}
