// Kind 0 supplies the lazy InputMethodManager of the view RelayHelper(View) holds.
package app.relay;

import android.content.Context;
import android.view.View;

public final class InputMethodManagerSupplier implements E1.a_2 {
    public final int kind;
    public final Object owner;

    public InputMethodManagerSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object b() {
        View view = (View) ((RelayHelper) owner).primary;
        return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
