// Stand-in for an app-events tracker's shared state: only what TimedReportTask, FlushTask and SessionEvent use.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReportManager {

    static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    static final AtomicInteger activeCount = new AtomicInteger(0);
    static final Object lock = new Object();
    static final long flushDelaySeconds = 60;

    static SessionEvent session;
    static ScheduledFuture<?> flushFuture;
    // Set by SessionEvent.commit; 0 until a session was committed.
    static long lastReportTime;

    public static SessionEvent getSession() {
        return session;
    }

    public static void setSession(SessionEvent event) {
        session = event;
    }

    public static AtomicInteger getActiveCount() {
        return activeCount;
    }

    public static Object getLock() {
        return lock;
    }

    public static ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    public static void setFlushFuture(ScheduledFuture<?> future) {
        flushFuture = future;
    }

    public static long getFlushDelaySeconds() {
        return flushDelaySeconds;
    }

    public static long getLastReportTime() {
        return lastReportTime;
    }
}
