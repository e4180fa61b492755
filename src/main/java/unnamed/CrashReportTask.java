/*
 * Records a fatal crash and then rolls the session over, as a Callable that returns nothing. call
 * writes a crash marker and the fatal report through the owning controller. It logs a crash event
 * when session data is enabled or sending is forced, then closes the current sessions and opens a
 * new one. Finally it trims old sessions and sends reports if the transport policy allows it and
 * no prompt is required.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;

public class CrashReportTask implements Callable<Void> {

        public final CrashController owner;
        public final Thread thread;
        public final Throwable throwable;
        public final Date date;
        public final CrashExceptionHandler.SessionProvider settingsProvider;
        public final boolean forceSend;

        public CrashReportTask(CrashController controller,
                              Date date,
                              Thread thread,
                              Throwable throwable,
                              CrashExceptionHandler.SessionProvider provider,
                              boolean forceSend) {

            this.owner = controller;
            this.date = date;
            this.thread = thread;
            this.throwable = throwable;
            this.settingsProvider = provider;
            this.forceSend = forceSend;
        }

        @Override
        public Void call() throws IOException {
            CrashController.getCore(owner).createCrashMarker();

            CrashController.writeFatal(owner, date, thread, throwable);

            SettingsSnapshot settings = settingsProvider.getSettings();

            ReportingSettings reportingSettings = null;
            SessionSettings sessionSettings = null;
            if (settings != null) {
                reportingSettings = settings.reporting;
                sessionSettings = settings.session;
            }
            // A missing settings snapshot or session block counts as enabled, so the event is
            // logged unless the server settings turn session data off.
            final boolean isSessionDataEnabledFromServerConfig =
                    sessionSettings == null || sessionSettings.enabled;
            if (isSessionDataEnabledFromServerConfig || forceSend) {
                CrashController.logCrashEvent(owner, date.getTime());
            }

            owner.closeSessions(reportingSettings);
            CrashController.openSession(owner);

            // Without reporting settings there is no session limit, so the sessions are left as
            // they are.
            if (reportingSettings != null) {
                owner.trimSessions(reportingSettings.maxSessions);
            }

            ReportPolicy dataTransport = ReportPolicy.of(CrashController.getCore(owner).getContext());
            if (dataTransport.shouldSendReports() && !CrashController.shouldPromptBeforeSending(owner, settings)) {
                CrashController.sendReports(owner, settings);
            }

            return null;
        }
    }
