// Obfuscated alias of io.reactivex.rxjava3.functions.Consumer.
package wa;

import io.reactivex.rxjava3.functions.Consumer;

public interface b_2<T> extends Consumer<T> {
}
