// Obfuscated alias of the SingleOnSubscribe body of RxRoom.createSingle (room-rxjava3, not served):
// emits the callable's result, or its error.
package g;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.concurrent.Callable;

public final class v0_2<T> implements SingleOnSubscribe<T> {
    public final Callable<? extends T> callable;

    public v0_2(Callable<? extends T> callable, int id) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleEmitter<T> emitter) {
        try {
            emitter.onSuccess(callable.call());
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
