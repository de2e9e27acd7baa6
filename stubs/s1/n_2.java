// Stand-in: kotlin.Unit under its shrunk name; a is the real kotlin.Unit.INSTANCE.
package s1;

public final class n_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n_2() {
    }
}
