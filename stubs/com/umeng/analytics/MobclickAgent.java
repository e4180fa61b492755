// Stands in for Umeng's com.umeng.analytics.MobclickAgent: keeps every event it gets, in order, in events.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    public static final List<Event> events = new ArrayList<>();
    public static PageMode pageMode;
    public static boolean catchUncaughtExceptions;

    private MobclickAgent() {}

    public enum PageMode {
        AUTO
    }

    /** One event as sent: a label or params, the other null. */
    public static final class Event {
        public final String id;
        public final String label;
        public final Map<String, Object> params;

        Event(String id, String label, Map<String, Object> params) {
            this.id = id;
            this.label = label;
            this.params = params;
        }
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        catchUncaughtExceptions = enable;
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(new Event(eventId, label, null));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        events.add(new Event(eventId, null, params));
    }
}
