/*
 * Home menu screen. Once the storage and phone-state permission request returns, it restores the
 * coin balance, builds a full-screen exit dialog, starts loading native, menu and reward ads and
 * sounds, and shows the banner. Taps on the sign-in, play, rank and setting controls go through
 * onClick, and onTouch adds a press-scale animation to the same controls. The reward ad adds 50
 * coins, and onDestroy writes the balance back to preferences. uiHandler carries three message
 * codes to MenuHandlerCallback; onResume and onDestroy manage pending messages, and onPause and
 * onResume keep the resumed flag current.
 */
package com.obdaren.ws.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.rumtel.word.search.puzzle.children.R;

import unnamed.ActivityNavigator;
import unnamed.AdManager;
import unnamed.AnalyticsTracker;
import unnamed.CoinWallet;
import unnamed.DeviceIdProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MenuAdListener;
import unnamed.MenuDialog;
import unnamed.MenuDialogListener;
import unnamed.MenuHandlerCallback;
import unnamed.MenuLoadObserver;
import io.reactivex.ObservableOnSubscribe;
import unnamed.AnimUtil;
import unnamed.Preferences;
import unnamed.GameHelper;
import unnamed.ToastUtil;
import unnamed.ViewBinder;

public class MenuActivity extends BaseTitleActivity {

    /**
     * Message codes for uiHandler; every message sent here reaches MenuHandlerCallback, which
     * decides what each one does.
     */
    private static final int MSG_FADE_BUTTONS = 1000;
    private static final int MSG_LOAD_AD = 1001;
    private static final int MSG_PULSE_SIGN_IN = 1002;

    public LinearLayout llSplash;
    public ProgressBar pbLoadingAd;
    public ImageView ivSignIn;
    public LinearLayout llCoins;
    public TextView tvCommonPlay;
    public TextView tvRank;
    public TextView tvSetting;

    public MenuDialog dialog;
    public MenuDialog exitDialog;
    public ViewBinder exitBinder;
    /**
     * Balance just before the last sign-in reward, saved immediately before 50 coins are added.
     */
    public int previousCoins = 0;
    /**
     * Set false in onPause and true in onResume; other classes can read it through getResumed.
     */
    public boolean resumed = true;
    /**
     * Created without an explicit Looper while the activity is built on the main thread, so its
     * messages run on the main thread.
     */
    public Handler uiHandler = new Handler(new MenuHandlerCallback(this));
    public MenuDialog.MenuListener dialogListener = new MenuDialogListener(this);

    /**
     * Static accessors that read or write this instance's fields or call its methods for classes
     * that are given the activity; they add no logic of their own.
     */
    public static Handler getUiHandler(MenuActivity activity) {
        return activity.uiHandler;
    }

    public static boolean getResumed(MenuActivity activity) {
        return activity.resumed;
    }

    public static MenuDialog getDialog(MenuActivity activity) {
        return activity.dialog;
    }

    public static MenuDialog setDialog(MenuActivity activity, MenuDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static void fadeButtonsOf(MenuActivity activity, boolean in) {
        activity.fadeButtons(in);
    }

    public final void setupViews() {
        initTitleBar();
        // Restores the saved balance into the shared CoinWallet counter, defaulting to 0 on first
        // run; onDestroy writes it back under the same key.
        CoinWallet.coins = Preferences.get("key_keyboard_corns", 0);
        // Seeds the progress bar's tag with 0 before the first MSG_LOAD_AD is posted.
        pbLoadingAd.setTag(0);
        uiHandler.sendEmptyMessage(MSG_LOAD_AD);
        // Hides the splash overlay whenever AdManager reports the splash result, whatever that
        // result is.
        AdManager.setSplashCallback(result -> llSplash.setVisibility(View.GONE));
        // exitBinder is assigned only here. onBackPressed dereferences it; onDestroy checks it.
        MenuDialog.Builder builder = new MenuDialog.Builder(activity, R.layout.pv_ad_exit, (popup, binder, view) -> {
            exitBinder = binder;
            // The dialog's Exit button finishes the activity; by then exitBinder is set, so
            // onDestroy saves the coins.
            binder.setOnClickListener(R.id.tvExit, v -> finish());
        });
        // The exit dialog fills the screen.
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setCancelable(true);
        exitDialog = builder.build();
        exitDialog.setAnimationStyle(R.style.AnimationBottomInOut);
    }

    @Override
    public void onBackPressed() {
        // With no loaded native ad, the back key keeps its default behaviour and closes the
        // screen. With one, the ad is inflated into the dialog's flNativeAd container and the exit
        // dialog is shown instead, so leaving then goes through the dialog's Exit button.
        if (AdManager.getAdSlot(AdManager.NATIVE_AD).ad == null) {
            super.onBackPressed();
        } else {
            AdManager.showNativeAd(AdManager.NATIVE_AD, (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.unified_native_ad,
                    null), (FrameLayout) exitBinder.getView(R.id.flNativeAd), false);
            // ivSignIn serves only as the view the dialog is shown against.
            exitDialog.show(ivSignIn);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSignIn:
                AnalyticsTracker.trackEvent("home_sign", "\u9996\u9875-\u7b7e\u5230");
                GameHelper.playSound(R.raw.get_score, 0.5f);
                // dismissLoading runs for every ad result, but the reward applies only when the
                // result is "onAdClosed". Example: with 120 coins, previousCoins becomes 120 and
                // coins becomes 170. MSG_FADE_BUTTONS is then posted, and the toast text has its
                // "X" replaced by "50".
                AdManager.showAd(activity, AdManager.REWARD_AD, true, result -> {
                    dismissLoading();
                    if ("onAdClosed".equals(result)) {
                        previousCoins = CoinWallet.coins;
                        CoinWallet.coins += 50;
                        uiHandler.sendEmptyMessage(MSG_FADE_BUTTONS);
                        ToastUtil.show(AnimUtil.getString(R.string.get_50_coin).replace("X", "50"));
                    }
                });
                break;
            case R.id.tvCommonPlay:
                AnalyticsTracker.trackEvent("home_start", "\u9996\u9875-\u5f00\u59cb");
                ActivityNavigator.start(SelectLevelActivity.class);
                break;
            case R.id.tvRank:
                AnalyticsTracker.trackEvent("home_rank", "\u9996\u9875-RANK");
                ActivityNavigator.start(RankActivity.class);
                break;
            case R.id.tvSetting:
                AnalyticsTracker.trackEvent("home_setting", "\u9996\u9875-\u8bbe\u7f6e");
                ActivityNavigator.start(SettingActivity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Everything below, including view setup, ad loading and sound setup, waits for this
        // callback. Until it runs, the layout is shown but no dialog, coins or ads are set up.
        checkPermissions(result -> {
            // The device ID is read only when phone-state permission was granted; otherwise
            // CoinWallet.deviceId keeps whatever value it already had.
            if (PermissionUtils.isGranted(new String[]{"android.permission.READ_PHONE_STATE"})) {
                CoinWallet.deviceId = DeviceIdProvider.getDeviceId(); // 视app权限定
            }
            // setupViews runs first, so the splash callback is registered and the exit dialog
            // exists before any ad is initialised or loaded.
            setupViews();
            AdManager.initAd(AdManager.MENU_AD);
            AdManager.showBanner(findViewById(R.id.llBannerContainer));
            AdManager.loadAd(AdManager.NATIVE_AD);
            AdManager.loadAd(AdManager.MENU_AD);
            AdManager.loadAd(AdManager.REWARD_AD);
            // init comes before prepare, and loadData starts the background sound load only after
            // both.
            GameHelper.init(activity);
            GameHelper.prepare(activity, new MenuAdListener(this));
            loadData();
        }, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    public void onDestroy() {
        GameHelper.releaseSoundPool();
        GameHelper.stopMusic();
        // Persists the balance under the same key setupViews reads, once setupViews has read it.
        if (exitBinder != null) {
            Preferences.put("key_keyboard_corns", CoinWallet.coins);
        }
        // Pending messages are removed so that no handler callback runs against the destroyed
        // activity.
        uiHandler.removeMessages(MSG_FADE_BUTTONS);
        uiHandler.removeMessages(MSG_LOAD_AD);
        uiHandler.removeMessages(MSG_PULSE_SIGN_IN);
        AdManager.releaseAll();
        AdManager.destroyBanner(findViewById(R.id.llBannerContainer));
        // The native ad container exists only if the exit dialog was built, so it is released only
        // in that case.
        if (exitBinder != null) {
            AdManager.destroyNativeAd((FrameLayout) exitBinder.getView(R.id.flNativeAd));
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Returns false for every view, so the click listener still receives the tap; this method only
     * adds the animation.
     */
    public boolean onTouch(View view, MotionEvent event) {
        float scale;
        switch (view.getId()) {
            case R.id.llSignIn:
                // Touching the sign-in row scales its ivSignIn icon rather than the row, and by
                // more: 1.3 against 1.1 for the text buttons.
                view = ivSignIn;
                scale = 1.3f;
                break;
            case R.id.tvCommonPlay:
            case R.id.tvRank:
            case R.id.tvSetting:
                scale = 1.1f;
                break;
            default:
                return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimUtil.scale(view, 100L, null, new float[]{1f, scale});
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            AnimUtil.scale(view, 100L, null, new float[]{scale, 1f});
            // The click sound plays on release, together with the shrink back to normal size.
            GameHelper.playSound(R.raw.common_btn, 0.5f);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the balance from the shared CoinWallet value on every resume.
        AnimUtil.showDigits(activity, llCoins, String.valueOf(CoinWallet.coins), 116);
        resumed = true;
        // Any earlier pending pulse message is dropped first, so repeated resumes queue at most
        // one pulse, 500 ms after the latest call.
        uiHandler.removeMessages(MSG_PULSE_SIGN_IN);
        uiHandler.sendEmptyMessageDelayed(MSG_PULSE_SIGN_IN, 500);
    }

    /**
     * Sound loading and the music start run on an io thread. The single empty-string emission is
     * delivered to MenuLoadObserver on the main thread, and the observer is handed to
     * addDisposable with this activity's other disposables.
     */
    public final void loadData() {
        // 后台加载音效并播放背景音乐
        Observable loadTask = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            GameHelper.loadSounds();
            GameHelper.startBgMusic();
            emitter.onNext("");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        MenuLoadObserver observer = new MenuLoadObserver(this);
        loadTask.subscribe(observer);
        addDisposable(observer);
    }

    public final void fadeButtons(boolean in) {
        // in=true fades from 0 to 1 and false fades from 1 to 0; all three menu buttons animate
        // together over 600 ms.
        float[] floats = in ? new float[]{0, 1} : new float[]{1, 0};
        AnimUtil.animate(tvCommonPlay, "alpha", 600L, null, null, floats);
        AnimUtil.animate(tvRank, "alpha", 600L, null, null, floats);
        AnimUtil.animate(tvSetting, "alpha", 600L, null, null, floats);
    }

    public void pulseSignIn(final int pulseCount) {
        // Each pulse grows the icon to 1.4x in 200 ms and shrinks it back in another 200 ms, then
        // recurses with one fewer. For example, 3 gives three pulses over 1200 ms. Zero returns at
        // once, so the count must not start negative.
        if (pulseCount == 0) {
            return;
        }
        AnimUtil.scale(ivSignIn, 200L,
                animation -> AnimUtil.scale(ivSignIn, 200L, next -> pulseSignIn(pulseCount - 1),
                        new float[]{1.4f, 1f}),
                new float[]{1f, 1.4f});
    }
}
