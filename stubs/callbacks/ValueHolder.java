// Stand-in: a library holder under an app-like name: the value a callback hands on (CallbackDispatch kind 2).
package callbacks;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
