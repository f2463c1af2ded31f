// Obfuscated alias of CompletableFromAction (Completable.fromAction); the last argument is an R8
// merge id.
package bb;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;

public final class a_2 extends sa.a_2 {
    private final Action action;

    public a_2(Action action, int id) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(action).subscribe(observer);
    }
}
