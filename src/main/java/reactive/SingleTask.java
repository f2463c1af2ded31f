/*
 * A Single that subscribes each observer directly to the wrapped source; CallableSingle returns
 * its result as this type.
 */
package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/** A Single running the given source. */
public final class SingleTask<T> extends Single<T> {
    private final SingleSource<T> source;

    public SingleTask(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
