// Stand-in: kotlin.jvm.internal.FunctionReferenceImpl (the type of bound function references) under its shrunk name.
package F1;

public abstract class i_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    protected i_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
