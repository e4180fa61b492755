/*
 * Acts as a thread's uncaught-exception handler: it passes each crash to a callback along with a
 * settings provider and a reporting flag, then always hands the same exception to the previously
 * installed handler. The handlingException flag is true from entry until the default handler
 * returns, so other code can poll isHandlingException to learn that crash processing is under way.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
  public final ExceptionCallback callback;
  public final SessionProvider provider;
  public final Thread.UncaughtExceptionHandler defaultHandler;
  public final AtomicBoolean handlingException;
  public final boolean reportEnabled;

  public CrashHandler(
      ExceptionCallback callback,
      SessionProvider provider,
      boolean reportEnabled,
      Thread.UncaughtExceptionHandler defaultHandler) {
    this.callback = callback;
    this.provider = provider;
    this.reportEnabled = reportEnabled;
    this.defaultHandler = defaultHandler;
    this.handlingException = new AtomicBoolean(false);
  }

  public boolean isHandlingException() {
    return handlingException.get();
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    handlingException.set(true);
    // An Exception from the callback is only logged, so the default handler still runs. An Error
    // thrown by the callback still passes through finally, which forwards the crash before the
    // Error propagates.
    try {
      callback.handleException(provider, thread, ex, reportEnabled);
    } catch (Exception e) {
      Logs.getLogger().error("CrashlyticsCore", "An error occurred in the uncaught exception handler", e);
    } finally {
      Logs.getLogger().debug("CrashlyticsCore", "Crashlytics completed exception processing. Invoking default exception handler.");
      defaultHandler.uncaughtException(thread, ex);
      // The flag is cleared only after the default handler returns; if that handler ends the
      // process, the flag stays true.
      handlingException.set(false);
    }
  }

  interface SessionProvider {
    ReportSettings getSettings();
  }

  interface ExceptionCallback {
    void handleException(SessionProvider provider, Thread thread, Throwable ex, boolean reportEnabled);
  }
}
