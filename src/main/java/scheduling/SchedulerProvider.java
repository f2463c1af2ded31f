package scheduling;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The schedulers the app's work runs on: background work on io, results on the main thread. */
public final class SchedulerProvider {
    public static final Scheduler background = Schedulers.io();

    public Scheduler io() {
        return background;
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
