// Stand-in for a crash reporter's exception handler: only its SessionProvider, which CrashReportTask asks for settings.
package unnamed;

public final class CrashExceptionHandler {

    public interface SessionProvider {
        SettingsSnapshot getSettings();
    }
}
