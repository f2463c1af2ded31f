// Obfuscated alias of androidx.room.rxjava3.RxRoom (room-rxjava3 is not served): a is NOTHING,
// a(db, tables, callable) is createFlowable(db, false, tables, callable): the callable runs once
// on subscription and again whenever Room invalidates one of the tables.
package h1;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class j0_2 {
    /** RxRoom.NOTHING: the value a table change emits. */
    public static final Object a = new Object();

    public static <T> cb.j_2<T> a(RoomDatabase database, String[] tables, Callable<? extends T> callable) {
        Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
        Maybe<T> maybe = Maybe.fromCallable(callable);
        Flowable<T> flowable = createFlowable(database, tables)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(ignored -> maybe);
        return new cb.j_2<>(flowable);
    }

    /** RxRoom.createFlowable(db, tables): NOTHING now and on every invalidation of the tables. */
    private static Flowable<Object> createFlowable(RoomDatabase database, String[] tables) {
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(Set<String> invalidated) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(a);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposable.fromAction(
                        () -> database.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(a);
            }
        }, BackpressureStrategy.LATEST);
    }
}
