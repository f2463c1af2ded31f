// Obfuscated alias of kotlin.LazyKt (lazy).
package c5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static <T> Lazy<T> C(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
