package util;

import scheduling.SchedulerProvider;

/** Runs a request on the background scheduler and delivers its result on the main thread. */
public final class RxUtils {
    public static <T> sa.o_2<T> applySchedulers(sa.o_2<T> single, SchedulerProvider scheduler) {
        return sa.o_2.wrap(single.subscribeOn(scheduler.io()).observeOn(scheduler.ui()));
    }
}
