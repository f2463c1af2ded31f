/*
 * Puts RxJava's internal callback observer behind an action-first, consumer-second constructor.
 * Every observer method and every Disposable method is passed unchanged to that observer.
 */
package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

/** Rx's CallbackCompletableObserver, taking the completion action first and the error consumer second. */
public final class CompletableConsumerObserver implements CompletableObserver, Disposable {
    private final CallbackCompletableObserver observer;

    public CompletableConsumerObserver(Action onComplete, Consumer<? super Throwable> onError) {
        // The wrapped class's constructor takes the error consumer first, so the arguments are
        // passed in swapped order.
        this.observer = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void dispose() {
        // Disposing reaches the upstream Disposable that the wrapped observer received in
        // onSubscribe.
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
