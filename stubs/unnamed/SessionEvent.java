// Stand-in for an app-events session record: only what TimedReportTask calls; commit hands its time to ReportManager.
package unnamed;

public class SessionEvent {

    public long lastTime;

    // A session with no event yet has its last time at its start.
    public SessionEvent(long startTime, Long lastTime) {
        this.lastTime = lastTime != null ? lastTime : startTime;
    }

    public void updateTime(long time) {
        lastTime = time;
    }

    public void commit() {
        ReportManager.lastReportTime = lastTime;
    }
}
