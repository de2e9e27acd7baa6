// Stand-in: androidx.core.util.Consumer: accept(value) takes a value.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T value);
}
