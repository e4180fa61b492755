// Stands in for AdMob's com.google.android.gms.ads.MobileAds: keeps the app id the ads were started with.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static String applicationId;

    private MobileAds() {}

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
