/*
 * A Completable that passes each subscriber straight to the wrapped source; RxHelpers returns its
 * scheduled chain as this type.
 */
package reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

/** A Completable running the given source. */
public final class CompletableTask extends Completable {
    private final CompletableSource source;

    public CompletableTask(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Each subscription subscribes the source again, so the work runs once for every observer.
        source.subscribe(observer);
    }
}
