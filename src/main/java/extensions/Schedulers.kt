package extensions

import io.reactivex.rxjava3.core.Single
import scheduling.SchedulerProvider
import util.RxUtils

/** Runs the Single on the background scheduler and delivers its result on the main thread. */
fun <T : Any> Single<T>.applyScheduler(scheduler: SchedulerProvider): Single<T> =
    RxUtils.applySchedulers(this, scheduler)
