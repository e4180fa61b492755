/*
 * Static overloads log a named event against the application context, with either one label or a
 * map.
 */
package unnamed;

import com.obdaren.ws.application.AndApp;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Sends the app's analytics events to Umeng.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {}

    public static void trackEvent(String event, String label) {
        MobclickAgent.onEvent(AndApp.getInstance(), event, label);
    }

    /**
     * The map goes through onEventObject rather than onEvent.
     */
    public static void trackEvent(String event, Map<String, Object> params) {
        MobclickAgent.onEventObject(AndApp.getInstance(), event, params);
    }
}
