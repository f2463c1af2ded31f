// Obfuscated alias of FlowableMap (source.map(mapper)); the last argument is an R8 merge id.
package cb;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class p_2<T, R> extends sa.c_2<R> {
    private final Publisher<T> source;
    private final Function<? super T, ? extends R> mapper;

    public p_2(Publisher<T> source, Function<? super T, ? extends R> mapper, int id) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> subscriber) {
        Flowable.fromPublisher(source).<R>map(mapper).subscribe(subscriber);
    }
}
