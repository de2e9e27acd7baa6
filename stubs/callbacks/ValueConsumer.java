// Stand-in: androidx.core.util.Consumer under an app-like name: accept(value) takes a value.
package callbacks;

public interface ValueConsumer {
    void accept(Object value);
}
