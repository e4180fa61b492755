/*
 * Application entry point that stores itself in a static field on creation and then starts helper
 * utilities, ad SDKs and analytics SDKs, in that order, once per process. Other code reaches the
 * running application through getInstance.
 */
package com.obdaren.ws.application;

import android.app.Application;
import android.content.res.Configuration;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.rumtel.word.search.puzzle.children.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import unnamed.UiHelper;
import unnamed.AppHelper;
import com.facebook.FacebookSdk;

public class AndApp extends Application {
    public static AndApp instance;

    public static synchronized AndApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initialisation so helpers started below can already reach the application
        // through getInstance.
        instance = this;
        initHelpers();
        initAds();
        initAnalytics();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public final void initAnalytics() {
        UMConfigure.init(this, 1, null);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.setCatchUncaughtExceptions(true);

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }

    public final void initAds() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        AudienceNetworkAds.isInAdsProcess(this);
        // The app id comes from resources and is set before sdkInitialize, which then activates
        // app event logging; automatic event logging is switched off afterwards.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        FacebookSdk.setAutoLogAppEventsEnabled(false);
    }

    public final void initHelpers() {
        AppHelper.init(this);
        Utils.init(this);
        // Storage setup runs only if write access was already granted at launch; nothing here
        // requests it.
        if (PermissionUtils.isGranted(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            UiHelper.initStorage();
        }
    }
}
