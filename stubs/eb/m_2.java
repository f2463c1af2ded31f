// Obfuscated alias of SingleMap (source.map(mapper)); the first argument is an R8 merge id.
package eb;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class m_2<T, R> extends sa.o_2<R> {
    private final SingleSource<T> source;
    private final Function<? super T, ? extends R> mapper;

    public m_2(int id, SingleSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single.wrap(source).<R>map(mapper).subscribe(observer);
    }
}
