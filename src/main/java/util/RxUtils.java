package util;

import io.reactivex.rxjava3.core.Single;

import scheduling.SchedulerProvider;

/** Runs a request on the background scheduler and delivers its result on the main thread. */
public final class RxUtils {
    public static <T> Single<T> applySchedulers(Single<T> single, SchedulerProvider scheduler) {
        return single.subscribeOn(scheduler.io()).observeOn(scheduler.ui());
    }
}
