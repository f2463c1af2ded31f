package core;

import io.reactivex.rxjava3.core.Completable;

import reactive.CompletableTask;
import scheduling.SchedulerProvider;

/** Runs a write on the background scheduler and reports its end on the main thread. */
public final class RxHelpers {
    public static CompletableTask applySchedulers(Completable completable, SchedulerProvider scheduler) {
        return new CompletableTask(completable.subscribeOn(scheduler.io()).observeOn(scheduler.ui()));
    }
}
