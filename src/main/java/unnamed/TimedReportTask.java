/*
 * Records one report event at a given timestamp against the shared session state held by
 * ReportManager, then sends that event for the given session id.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedReportTask implements Runnable {

    public final long timestamp;
    public final String sessionId;

    public TimedReportTask(long timestamp, String sessionId) {
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        // A missing session is created on demand, so the time update below always has a session to
        // act on.
        if(ReportManager.getSession() == null) {
            ReportManager.setSession(new SessionEvent(timestamp, null));
        }
        ReportManager.getSession().updateTime(timestamp);
        // When the active count is zero or less, a FlushTask is scheduled after the configured
        // delay, and its future is stored while holding the shared lock.
        if(ReportManager.getActiveCount().get() <= 0) {
            FlushTask task = new FlushTask(this);
            synchronized (ReportManager.getLock()) {
                ReportManager.setFlushFuture(ReportManager.getScheduler()
                        .schedule(task, ReportManager.getFlushDelaySeconds(), TimeUnit.SECONDS));
            }
        }
        // The gap is divided by 1000 and truncated. For example, timestamp 10500 with a last time
        // of 4000 gives 6, and with no earlier report (0 or less) the delay is 0.
        long lastTime = ReportManager.getLastReportTime();
        //compute difference between last time report and this
        long delay = lastTime > 0
                ? (timestamp - lastTime) / 1000L : 0L;
        ReportSender.report(sessionId, delay);
        // The session is committed only after the report has been sent.
        ReportManager.getSession().commit();
    }

}
