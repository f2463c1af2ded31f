// Stands in for FirebaseApp (Firebase Crashlytics is not served here): the app instance and its
// components, of which the crash reporter is the one the app asks for.
package core;

import java.util.HashMap;
import java.util.Map;

import crashlytics.CrashReporter;

public final class AppInstance {
    private static final AppInstance INSTANCE = new AppInstance();

    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppInstance() {
        components.put(CrashReporter.class, new CrashReporter());
    }

    public static AppInstance getInstance() {
        return INSTANCE;
    }

    public void checkNotDeleted() {
    }
}
