// Stands in for AppsFlyer's com.appsflyer.AppsFlyerLib: remembers its dev key and whether tracking started.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public String devKey;
    public boolean tracking;

    private AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * Unlike the AppsFlyer SDK, init here ignores the listener and context.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void startTracking(Application application) {
        tracking = devKey != null;
    }
}
