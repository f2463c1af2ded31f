// Obfuscated alias of io.reactivex.rxjava3.core.Flowable; wrap(source) gives any Publisher this
// type.
package sa;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public abstract class c_2<T> extends Flowable<T> {
    public static <T> c_2<T> wrap(Publisher<T> source) {
        if (source instanceof c_2) {
            return (c_2<T>) source;
        }
        return new c_2<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        };
    }
}
