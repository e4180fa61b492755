// Stand-in for a crash reporter's controller and its core (one object here): only what CrashReportTask calls.
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Date;

public class CrashController {

    public final Context context;
    // One file per session; the crash marker lives beside this folder, not in it.
    public final File dir;
    // The open session's file, or null when no session is open.
    public File session;

    public CrashController(Context context) {
        this.context = context;
        this.dir = new File(context.getFilesDir(), "crash_sessions");
    }

    public static CrashController getCore(CrashController owner) {
        return owner;
    }

    public Context getContext() {
        return context;
    }

    public void createCrashMarker() throws IOException {
        new File(context.getFilesDir(), "crash_marker").createNewFile();
    }

    public static void writeFatal(CrashController owner, Date date, Thread thread, Throwable ex) throws IOException {
        try (PrintWriter out = owner.append()) {
            out.println("fatal " + date.getTime() + " in thread " + thread.getName());
            ex.printStackTrace(out);
        }
    }

    public static void logCrashEvent(CrashController owner, long time) throws IOException {
        try (PrintWriter out = owner.append()) {
            out.println("crash event " + time);
        }
    }

    public void closeSessions(ReportingSettings settings) {
        session = null;
    }

    public static void openSession(CrashController owner) {
        owner.dir.mkdirs();
        owner.session = new File(owner.dir, "session_" + System.currentTimeMillis() + ".log");
    }

    public void trimSessions(int maxSessions) {
        FileTrimUtils.trimFiles(dir, maxSessions, Comparator.comparingLong(File::lastModified));
    }

    public static boolean shouldPromptBeforeSending(CrashController owner, SettingsSnapshot settings) {
        return settings != null && settings.promptBeforeSending;
    }

    public static void sendReports(CrashController owner, SettingsSnapshot settings) {
        // No transport in this stand-in: the session files stay in dir.
    }

    // Appends to the open session, opening one if there is none.
    private PrintWriter append() throws IOException {
        if (session == null) {
            openSession(this);
        }
        return new PrintWriter(new FileWriter(session, true));
    }
}
