// Stands in for Crashlytics' CrashlyticsController: its worker runs the log writes at once, and the
// log is kept in memory, where a test can read it.
package crashcore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashController {
    public final Worker worker = new Worker();
    public final List<String> log = new CopyOnWriteArrayList<>();

    public static final class Worker {
        public void submit(Runnable task) {
            task.run();
        }
    }
}
