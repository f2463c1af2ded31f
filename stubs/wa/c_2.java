// Obfuscated alias of io.reactivex.rxjava3.functions.Function.
package wa;

import io.reactivex.rxjava3.functions.Function;

public interface c_2<T, R> extends Function<T, R> {
}
