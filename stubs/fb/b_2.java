// Obfuscated alias of SingleCreate (Single.create(source)).
package fb;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class b_2<T> extends sa.o_2<T> {
    private final SingleOnSubscribe<T> source;

    public b_2(SingleOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.create(source).subscribe(observer);
    }
}
