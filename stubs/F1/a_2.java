// Stand-in: kotlin.jvm.internal.FunctionReferenceImpl under its shrunk name; d is the bound receiver.
package F1;

public abstract class a_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    protected final Object d;

    protected a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.d = receiver;
    }
}
