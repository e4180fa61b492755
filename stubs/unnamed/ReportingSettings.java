// Stand-in for a crash reporter's reporting settings: only the session limit CrashReportTask reads.
package unnamed;

public class ReportingSettings {
    public int maxSessions;
}
