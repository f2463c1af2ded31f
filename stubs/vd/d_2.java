// Obfuscated alias of timber.log.Timber: e() is the planted tree count, a debug, b and c error logs.
package vd;

import timber.log.Timber;

public final class d_2 {
    public static int e() {
        return Timber.treeCount();
    }

    public static void a(String message) {
        Timber.d(message);
    }

    public static void b(Throwable error) {
        Timber.e(error);
    }

    public static void c(String message) {
        Timber.e(message);
    }
}
