// Stand-in: a decay animation spec under its shrunk name, wrapping a float decay spec (no animation
// runs here; it keeps the float spec).
package n;

public final class y_2 {
    public final Object a;

    public y_2(Object floatDecay) {
        this.a = floatDecay;
    }
}
