// Stand-in for Firebase Crashlytics' record-exception task (not served here).
package unnamed;

public final class RecordExceptionTask implements Runnable {
    private final CrashlyticsCore core;
    private final Throwable exception;

    public RecordExceptionTask(CrashlyticsCore core, Throwable exception) {
        this.core = core;
        this.exception = exception;
    }

    @Override
    public void run() {
        core.record(exception);
    }
}
