// Obfuscated alias of io.reactivex.rxjava3.core.Observable: a is observeOn, d is subscribeOn,
// b(observer) is subscribe(observer); wrap(source) is the real wrap, typed as this alias.
package sa;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class i_2<T> extends Observable<T> {
    public final i_2<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    public final i_2<T> d(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    public final void b(Observer<? super T> observer) {
        subscribe(observer);
    }

    public static <T> i_2<T> wrap(ObservableSource<T> source) {
        if (source instanceof i_2) {
            return (i_2<T>) source;
        }
        return new i_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
