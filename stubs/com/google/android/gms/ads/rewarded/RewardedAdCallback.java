// Stands in for AdMob's com.google.android.gms.ads.rewarded.RewardedAdCallback: a shown rewarded ad's events.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {}

    public void onRewardedAdClosed() {}
}
