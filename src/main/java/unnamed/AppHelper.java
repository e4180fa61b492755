package unnamed;

import android.app.Application;

/**
 * Holds the application for the helpers that need a context (preferences, toasts, resources).
 */
public class AppHelper {
    public static Application app;

    public static void init(Application application) {
        app = application;
    }
}
