// Obfuscated alias of io.reactivex.rxjava3.core.Completable; wrap(source) is the real wrap, typed
// as this alias.
package sa;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

public abstract class a_2 extends Completable {
    public static a_2 wrap(CompletableSource source) {
        if (source instanceof a_2) {
            return (a_2) source;
        }
        return new a_2() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }
}
