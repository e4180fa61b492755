// Stands in for AdMob's com.google.android.gms.ads.rewarded.RewardedAd: loads at once with no network; show() reports opened, then closed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;

public final class RewardedAd {
    private final Handler handler;
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        handler = new Handler(context.getMainLooper());
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        handler.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    /** Does nothing unless loaded; an ad shows once. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        callback.onRewardedAdOpened();
        handler.post(callback::onRewardedAdClosed);
    }
}
