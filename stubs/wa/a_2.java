// Obfuscated alias of io.reactivex.rxjava3.functions.Action.
package wa;

import io.reactivex.rxjava3.functions.Action;

public interface a_2 extends Action {
}
