package app.logging;

import android.util.Log;

import app.inject.InjectionApplication;

/**
 * The container's logger (InjectionApplication.logger). Levels: 1 debug, 2 info, 3 error, 4 none.
 */
public final class Logger {
    public int level;

    public Logger(int level) {
        this.level = level;
    }

    public boolean isAt(int level) {
        return this.level <= level;
    }

    /** Logs an info line when the container's logger is at info level or below. */
    public static void log(String message) {
        if (InjectionApplication.logger.isAt(2)) {
            Log.i("Injection", message);
        }
    }
}
