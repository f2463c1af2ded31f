package rxfunctions;

/** An Rx Consumer of any value. */
public interface Consumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
