// Obfuscated alias of androidx.lifecycle.Observer: d(value) is onChanged(value).
package androidx.lifecycle;

public interface d0_2<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
