// Stand-in for a crash reporter's settings holder: CrashHandler only passes it around.
package unnamed;

public class ReportSettings {}
