/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so it can be passed where RxJava expects a
 * consumer. Every mode, from 0 through 8 and the default, forwards the received item unchanged to
 * the wrapped function and discards its result.
 */
package app.ads.load;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final int mode;
    public final Function1 function;

    public FunctionConsumer(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    /**
     * Whatever the wrapped function throws propagates out of accept to the RxJava caller.
     */
    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        switch (this.mode) {
            case 0:
                function.invoke(obj);
                return;
            case 1:
                function.invoke(obj);
                return;
            case 2:
                function.invoke(obj);
                return;
            case 3:
                function.invoke(obj);
                return;
            case 4:
                function.invoke(obj);
                return;
            case 5:
                function.invoke(obj);
                return;
            case 6:
                function.invoke(obj);
                return;
            case 7:
                function.invoke(obj);
                return;
            case 8:
                function.invoke(obj);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }
}
