// Stand-in for a crash reporter's data-collection switch: only what CrashReportTask reads, kept in shared preferences.
package unnamed;

import android.content.Context;

public final class ReportPolicy {

    private final boolean sendReports;

    private ReportPolicy(boolean sendReports) {
        this.sendReports = sendReports;
    }

    // Reports are sent unless the "send_reports" preference was turned off.
    public static ReportPolicy of(Context context) {
        return new ReportPolicy(context.getSharedPreferences("report_policy", Context.MODE_PRIVATE)
                .getBoolean("send_reports", true));
    }

    public boolean shouldSendReports() {
        return sendReports;
    }
}
