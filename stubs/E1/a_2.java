// Stand-in: kotlin.jvm.functions.Function0 under the shrunk name the Java files call; b() is invoke().
package E1;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
