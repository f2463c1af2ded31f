// Obfuscated alias of io.reactivex.rxjava3.core.Single: a(observer) is subscribe(observer);
// wrap(source) is the real wrap, typed as this alias.
package sa;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public abstract class o_2<T> extends Single<T> {
    public final void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    public static <T> o_2<T> wrap(SingleSource<T> source) {
        if (source instanceof o_2) {
            return (o_2<T>) source;
        }
        return new o_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
