/*
 * Holds a callable and, when subscribeOn is called, wraps Single.fromCallable of that callable,
 * moved to the given scheduler, in a SingleTask.
 */
package single;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

import reactive.SingleTask;

/** Single.fromCallable(callable), started on a scheduler through subscribeOn. */
public final class CallableSingle<T> {
    private final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    public SingleTask<T> subscribeOn(Scheduler scheduler) {
        // The callable runs on the scheduler each time the returned Single is subscribed, not when
        // subscribeOn is called.
        return new SingleTask<>(Single.<T>fromCallable(callable).subscribeOn(scheduler));
    }
}
