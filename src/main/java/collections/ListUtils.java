/*
 * Lets Java code turn any Iterable into a List with one static call.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's Iterable.toList. */
public final class ListUtils {
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
