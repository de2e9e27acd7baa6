// Stand-in: kotlin.jvm.internal.Ref.LongRef under its shrunk name; d is element.
package F1;

public final class u_2 {
    public long d;
}
