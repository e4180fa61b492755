// Stands in for AdMob's com.google.android.gms.ads.rewarded.RewardedAdLoadCallback: the end of a rewarded ad's load.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {}

    public void onRewardedAdFailedToLoad(int errorCode) {}
}
