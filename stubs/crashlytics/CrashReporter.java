// Stands in for FirebaseCrashlytics (not served here): the component that holds the crash core.
package crashlytics;

import crashcore.CrashCore;

public final class CrashReporter {
    public final CrashCore core = new CrashCore();
}
