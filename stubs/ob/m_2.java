// Obfuscated alias of kotlin.collections.CollectionsKt (lastOrNull, distinct).
package ob;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    /** CollectionsKt.lastOrNull(List). */
    public static <T> T q0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** CollectionsKt.distinct(Iterable). */
    public static <T> List<T> r0(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }
}
