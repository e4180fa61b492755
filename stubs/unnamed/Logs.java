// Stand-in for a crash reporter's logger: only what CrashHandler calls, written to the Android log.
package unnamed;

import android.util.Log;

public final class Logs {

    public static final Logs logger = new Logs();

    public static Logs getLogger() {
        return logger;
    }

    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
