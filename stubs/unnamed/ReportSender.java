// Stand-in for an app-events logger: only report(sessionId, seconds since the last report), written to the Android log.
package unnamed;

import android.util.Log;

public final class ReportSender {

    public static void report(String sessionId, long secondsSinceLast) {
        Log.d("ReportSender", "session " + sessionId + ": " + secondsSinceLast + " s since the last report");
    }
}
