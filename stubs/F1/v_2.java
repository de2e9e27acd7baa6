// Stand-in: kotlin.jvm.internal.Ref.ObjectRef under its shrunk name; d is element.
package F1;

public final class v_2 {
    public Object d;

    public v_2() {
    }

    /** The shrunk form's constructor takes an unused int. */
    public v_2(int unused) {
    }
}
