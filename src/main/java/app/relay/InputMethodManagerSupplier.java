// Kind 0 supplies the lazy InputMethodManager of the view RelayHelper(View) holds.
package app.relay;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function0;

public final class InputMethodManagerSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public InputMethodManagerSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // owner must be a RelayHelper whose primary field holds a View, or the casts throw; the
        // service is looked up through that view's Context on every invoke, and nothing is cached
        // here.
        View view = (View) ((RelayHelper) owner).primary;
        return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
