// Obfuscated alias of the Flowable that RxRoom.createFlowable returns (see h1.j0_2).
package cb;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class j_2<T> extends Flowable<T> {
    private final Publisher<T> source;

    public j_2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
