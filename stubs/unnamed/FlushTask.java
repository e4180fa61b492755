// Stand-in for an app-events flush step: ends the session when nothing is active any more.
package unnamed;

public final class FlushTask implements Runnable {

    // The scheduling task is not needed to flush.
    public FlushTask(TimedReportTask owner) {
    }

    @Override
    public void run() {
        if (ReportManager.getActiveCount().get() <= 0) {
            ReportManager.setSession(null);
        }
        synchronized (ReportManager.getLock()) {
            ReportManager.setFlushFuture(null);
        }
    }
}
