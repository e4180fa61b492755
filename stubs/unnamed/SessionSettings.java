// Stand-in for a crash reporter's session settings: only the switch CrashReportTask reads.
package unnamed;

public class SessionSettings {
    public boolean enabled;
}
