// Obfuscated alias of kotlin.collections.CollectionsKt (collectionSizeOrDefault).
package fc;

import kotlin.collections.CollectionsKt;

public final class g_2 {
    /** The size of a collection, or 10 for any other iterable. */
    public static int m0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
