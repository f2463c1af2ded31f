// Obfuscated alias of ObservableMap (source.map(mapper)); the last argument is an R8 merge id.
package eb;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class g_2<T, R> extends sa.i_2<R> {
    private final ObservableSource<T> source;
    private final Function<? super T, ? extends R> mapper;

    public g_2(ObservableSource<T> source, Function<? super T, ? extends R> mapper, int id) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        Observable.wrap(source).<R>map(mapper).subscribe(observer);
    }
}
