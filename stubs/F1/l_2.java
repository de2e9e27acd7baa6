// Stand-in: kotlin.jvm.internal.Lambda under its shrunk name.
// Raw, so that subclasses may also implement the raw E1 function types.
package F1;

@SuppressWarnings("rawtypes")
public abstract class l_2 extends kotlin.jvm.internal.Lambda {
    protected l_2(int arity) {
        super(arity);
    }
}
