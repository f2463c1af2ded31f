// Obfuscated alias of ObservableDoOnEach specialised to source.doOnNext(onNext).
package eb;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;

public final class c_2<T> extends sa.i_2<T> {
    private final ObservableSource<T> source;
    private final Consumer<? super T> onNext;

    public c_2(ObservableSource<T> source, Consumer<? super T> onNext) {
        this.source = source;
        this.onNext = onNext;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).doOnNext(onNext).subscribe(observer);
    }
}
