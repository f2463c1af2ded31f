// Obfuscated alias of ObservableFromCallable (Observable.fromCallable).
package eb;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.Callable;

public final class d_2<T> extends sa.i_2<T> {
    private final Callable<? extends T> callable;

    public d_2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromCallable(callable).subscribe(observer);
    }
}
