// Stand-in for a crash reporter's settings snapshot: what CrashReportTask and CrashController read.
package unnamed;

public class SettingsSnapshot {
    public ReportingSettings reporting;
    public SessionSettings session;
    public boolean promptBeforeSending;
}
