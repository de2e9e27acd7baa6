// Stand-in: kotlin.jvm.functions.Function1 under its shrunk name; h() is invoke().
package E1;

public interface c_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R h(P p);

    @Override
    default R invoke(P p) {
        return h(p);
    }
}
