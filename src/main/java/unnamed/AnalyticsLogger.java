/*
 * Contract for reporting analytics events, each with a parameter bundle.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsLogger {
    void trackEvent(String action, Bundle params);
    void logEvent(String name, String type, Bundle params);
}
