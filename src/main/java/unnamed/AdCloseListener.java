/*
 * Forwards only the ad-closed event to the callback, as the string "onAdClosed", and shows the
 * interstitial when a load finishes within 3000 ms of the last show time; other events do nothing.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public final class AdCloseListener extends AdListener {
  public final AnimUtil.Callback listener;

  public AdCloseListener(AnimUtil.Callback listener) {
    this.listener = listener;
  }

  @Override
  public void onAdLeftApplication() {}

  @Override
  public void onAdFailedToLoad(int error) {}

  @Override
  public void onAdClicked() {}

  @Override
  public void onAdOpened() {}

  @Override
  public void onAdClosed() {
    if (listener != null) {
      listener.onResult("onAdClosed");
    }
  }

  @Override
  public void onAdLoaded() {
    if (System.currentTimeMillis() - AdManager.lastShownTime() <= 3000) {
      AdManager.getInterstitial().show();
    }
  }
}
