// Stand-in: kotlin.jvm.internal.FunctionReferenceImpl (the type of bound function references) under its shrunk name.
// The second constructor is the order the merged Function0 classes call it in (arity, flags, owner, receiver,
// name, signature); e is the bound receiver.
package F1;

public abstract class i_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object e;

    protected i_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.e = receiver;
    }

    protected i_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.e = receiver;
    }
}
