// Stands in for Crashlytics' log-write task: appends the message, with its time since start, to
// the controller's log.
package crashcore;

public final class LogTask implements Runnable {
    private final CrashController controller;
    private final long elapsedMillis;
    private final String message;

    public LogTask(CrashController controller, long elapsedMillis, String message) {
        this.controller = controller;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
    }

    @Override
    public void run() {
        controller.log.add(elapsedMillis + " " + message);
    }
}
