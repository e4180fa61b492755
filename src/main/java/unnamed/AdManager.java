package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.obdaren.ws.activity.BaseActivity;
import com.obdaren.ws.application.AndApp;
import com.rumtel.word.search.puzzle.children.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads and shows the AdMob ads by placement: one interstitial that every interstitial placement
 * shares, rewarded and native ads kept per placement, and a banner per screen.
 */
public final class AdManager {

    /** Hears a shown ad's state: "onAdClosed" when it closes, "onAdFailedToLoad" when none came. */
    public interface AdStateListener {
        void stateCallback(String state);
    }

    /** A placement's loaded ad (a RewardedAd or a UnifiedNativeAd), null until one has loaded. */
    public static final class AdSlot {
        public Object ad;
        boolean loading;
        // A rewarded ad asked for before it loaded; it is shown as soon as it does.
        Activity pendingActivity;
        AdStateListener pendingListener;
    }

    // Placements. A value starts with the kind of ad it loads; placements with one value share
    // their ad, so the interstitial placements are one, and the menu's native ad is also the
    // level's and the exit dialog's.
    public static final String MENU_AD = "interstitial";
    public static final String AD_TYPE_INTERSTITIAL = MENU_AD;
    public static final String interstitialAdId = MENU_AD;
    public static final String interstitialPlacement = MENU_AD;
    public static final String REWARD_AD = "reward";
    public static final String AD_TYPE_REWARD = REWARD_AD;
    /** The rank list's reward coin tile, released with the rank screen. */
    public static final String RANK_AD = "reward_rank";
    public static final String NATIVE_AD = "native";
    public static final String exitPlacement = NATIVE_AD;
    public static final String levelPlacement = NATIVE_AD;
    /** The rank game's native ad, released with that page. */
    public static final String nativeAdId = "native_rank";

    // AdMob's sample ad units, one for each kind.
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";
    private static final String REWARD_UNIT = "ca-app-pub-3940256099942544/5224354917";
    private static final String NATIVE_UNIT = "ca-app-pub-3940256099942544/2247696110";
    private static final String BANNER_UNIT = "ca-app-pub-3940256099942544/6300978111";

    /** Levels started; WordCallback counts them. */
    public static int actionCount;

    private static final Map<String, AdSlot> slots = new HashMap<>();
    private static InterstitialAd interstitial;
    /** Hears the close of the interstitial that showAd was last asked for. */
    private static AdStateListener interstitialListener;
    /**
     * When an interstitial was last asked for, 0 once it has closed. AdCloseListener shows an
     * interstitial that loads within 3000 ms of it.
     */
    private static long lastShownTime;
    private static boolean ready;
    private static AnimUtil.Callback splashCallback;

    private AdManager() {}

    public static InterstitialAd getInterstitial() {
        return interstitial;
    }

    public static long lastShownTime() {
        return lastShownTime;
    }

    public static AdSlot getAdSlot(String placement) {
        AdSlot slot = slots.get(placement);
        if (slot == null) {
            slot = new AdSlot();
            slots.put(placement, slot);
        }
        return slot;
    }

    /**
     * Calls back once the first rewarded or native load has ended (loaded or failed), at once if
     * that has happened already.
     */
    public static void setSplashCallback(AnimUtil.Callback callback) {
        if (ready) {
            callback.onResult(true);
        } else {
            splashCallback = callback;
        }
    }

    /** Sets up the shared interstitial; the next one loads when it is asked for (loadAd, showAd). */
    public static void initAd(String placement) {
        if (interstitial != null) {
            return;
        }
        interstitial = new InterstitialAd(AndApp.getInstance());
        interstitial.setAdUnitId(INTERSTITIAL_UNIT);
        interstitial.setAdListener(new AdCloseListener(result -> {
            lastShownTime = 0;
            AdStateListener listener = interstitialListener;
            interstitialListener = null;
            if (listener != null) {
                listener.stateCallback(String.valueOf(result));
            }
        }));
    }

    public static void loadAd(String placement) {
        if (MENU_AD.equals(placement)) {
            initAd(placement);
            if (!interstitial.isLoaded() && !interstitial.isLoading()) {
                interstitial.loadAd(new AdRequest.Builder().build());
            }
            return;
        }
        AdSlot slot = getAdSlot(placement);
        if (slot.ad != null || slot.loading) {
            return;
        }
        slot.loading = true;
        Context context = AndApp.getInstance();
        if (placement.startsWith(REWARD_AD)) {
            RewardedAd ad = new RewardedAd(context, REWARD_UNIT);
            ad.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    onLoadEnded(placement, slot, ad);
                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    onLoadEnded(placement, slot, null);
                }
            });
        } else {
            new AdLoader.Builder(context, NATIVE_UNIT)
                    .forUnifiedNativeAd(ad -> onLoadEnded(placement, slot, ad))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            onLoadEnded(placement, slot, null);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the placement's interstitial or rewarded ad and returns whether one was shown. One not
     * loaded yet is loaded: an interstitial then shows only if it comes within 3000 ms, a rewarded
     * ad shows when it comes. With showLoading, a BaseActivity ctx shows its loading view, which
     * the listener ends.
     */
    public static boolean showAd(Context ctx, String placement, boolean showLoading, AdStateListener listener) {
        if (showLoading && ctx instanceof BaseActivity) {
            ((BaseActivity) ctx).showLoading();
        }
        if (MENU_AD.equals(placement)) {
            initAd(placement);
            lastShownTime = System.currentTimeMillis();
            interstitialListener = listener;
            if (interstitial.isLoaded()) {
                interstitial.show();
                return true;
            }
            loadAd(placement);
            return false;
        }
        AdSlot slot = getAdSlot(placement);
        if (slot.ad == null) {
            slot.pendingActivity = (Activity) ctx;
            slot.pendingListener = listener;
            loadAd(placement);
            return false;
        }
        showRewarded(slot, (Activity) ctx, listener);
        return true;
    }

    public static void showBanner(ViewGroup container) {
        AdView adView = new AdView(container.getContext());
        adView.setAdUnitId(BANNER_UNIT);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void destroyBanner(ViewGroup container) {
        container.removeAllViews();
    }

    /**
     * Puts the placement's loaded native ad in view, and view in container; with refresh the
     * placement then loads its next ad.
     */
    public static void showNativeAd(String placement, UnifiedNativeAdView view, FrameLayout container, boolean refresh) {
        AdSlot slot = getAdSlot(placement);
        if (slot.ad != null) {
            UnifiedNativeAd ad = (UnifiedNativeAd) slot.ad;
            view.setHeadlineView(view.findViewById(R.id.tvAdHeadline));
            ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
            view.setNativeAd(ad);
            container.removeAllViews();
            container.addView(view);
        }
        if (refresh) {
            slot.ad = null;
            loadAd(placement);
        }
    }

    public static void destroyNativeAd(FrameLayout container) {
        container.removeAllViews();
    }

    public static void releaseAd(String placement) {
        slots.remove(placement);
    }

    /** Drops every ad and the splash state, as before the first initAd. */
    public static void releaseAll() {
        slots.clear();
        interstitial = null;
        interstitialListener = null;
        lastShownTime = 0;
        ready = false;
        splashCallback = null;
    }

    private static void showRewarded(AdSlot slot, Activity activity, AdStateListener listener) {
        RewardedAd ad = (RewardedAd) slot.ad;
        // A rewarded ad shows once; the next show loads another.
        slot.ad = null;
        ad.show(activity, new RewardedAdCallback() {
            @Override
            public void onRewardedAdClosed() {
                listener.stateCallback("onAdClosed");
            }
        });
    }

    /** A load of slot ended with ad, or with null when it failed. */
    private static void onLoadEnded(String placement, AdSlot slot, Object ad) {
        if (slots.get(placement) != slot) {
            return; // released meanwhile
        }
        slot.loading = false;
        slot.ad = ad;
        AdStateListener listener = slot.pendingListener;
        if (listener != null) {
            slot.pendingListener = null;
            if (ad == null) {
                listener.stateCallback("onAdFailedToLoad");
            } else {
                showRewarded(slot, slot.pendingActivity, listener);
            }
            slot.pendingActivity = null;
        }
        if (!ready) {
            ready = true;
            if (splashCallback != null) {
                splashCallback.onResult(true);
                splashCallback = null;
            }
        }
    }
}
