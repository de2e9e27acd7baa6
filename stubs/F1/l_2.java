// Stand-in: kotlin.jvm.internal.Lambda under its shrunk name.
package F1;

public abstract class l_2 extends kotlin.jvm.internal.Lambda<Object> {
    protected l_2(int arity) {
        super(arity);
    }
}
