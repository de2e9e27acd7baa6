// Stand-in: kotlin.jvm.internal.Ref.IntRef under its shrunk name; d is element.
package F1;

public final class t_2 {
    public int d;
}
