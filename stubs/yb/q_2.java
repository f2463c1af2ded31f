// Obfuscated alias of kotlin.jvm.functions.Function3; a(...) is invoke(...).
package yb;

import kotlin.jvm.functions.Function3;

public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    default R a(P1 first, P2 second, P3 third) {
        return invoke(first, second, third);
    }
}
