package logging;

import timber.log.Timber;

/** The app's guarded logging: callers log only when getLevel() is above zero (a planted tree). */
public final class Logger {
    public static int getLevel() {
        return Timber.treeCount();
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void error(String message) {
        Timber.e(message);
    }
}
