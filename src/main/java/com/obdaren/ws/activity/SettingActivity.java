/*
 * Settings screen that shows and changes sound, background-music and UI-mode preferences, plus
 * several app actions. onCreate sets the layout and then calls refreshState, which reads
 * Preferences into the switch images, the mode masks and the version label. onClick sends each
 * action by view id, and most actions send an analytics event. onTouch plays press-and-release
 * scale animations, and it alone flips the two sound switches, on ACTION_UP. updateDialog is held
 * on the activity and can be read or stored through static accessors.
 */
package com.obdaren.ws.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rumtel.word.search.puzzle.children.R;

import unnamed.ActivityNavigator;
import unnamed.AdManager;
import unnamed.AnalyticsTracker;
import unnamed.AnimUtil;
import unnamed.AppVersion;
import unnamed.GameHelper;
import unnamed.MenuDialog;
import unnamed.UpdateDialogCallback;
import unnamed.Preferences;
import unnamed.UpdateCheckCallback;

/**
 * 设置界面
 */
public class SettingActivity extends BaseTitleActivity {

    /**
     * These view fields are assigned and later nulled by SettingActivity_ViewBinding. Every method
     * that uses them needs them bound first.
     */
    public ImageView ivPlaySound;
    public ImageView ivPlayBg;
    public ImageView ivClose;
    public ImageView ivMaskSimple;
    public ImageView ivMaskOptimized;

    public TextView tvVersionName;

    /**
     * Created once per activity and holds a reference to this activity.
     */
    public MenuDialog.MenuListener updateDialogCallback = new UpdateDialogCallback(this);

    public static MenuDialog getUpdateDialog(SettingActivity activity) {
        return activity.updateDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Runs after setContentView because it dereferences the bound view fields.
        refreshState();

        // Shows the banner in the same container that onDestroy passes to destroyBanner before
        // calling super.
        AdManager.showBanner(findViewById(R.id.llBannerContainer));
    }

    @Override
    public void onDestroy() {
        AdManager.destroyBanner(findViewById(R.id.llBannerContainer));
        super.onDestroy();
    }

    /**
     * Null until setUpdateDialog stores an instance.
     */
    public MenuDialog updateDialog;

    public final void refreshState() {
        // Hides any loading indicator, such as the one onClick shows before the update check.
        dismissLoading();

        // Both sound settings default to true when they were never stored.
        boolean isPlayBg = Preferences.get("key_sound_bg", true);
        boolean isPlaySound = Preferences.get("key_sound_effect", true);
        String uiMode = Preferences.get("key_ui_mode", "simple");
        ivPlayBg.setImageResource(isPlayBg ? R.drawable.switch_on : R.drawable.switch_off);
        ivPlaySound.setImageResource(isPlaySound ? R.drawable.switch_on : R.drawable.switch_off);
        // The selected mode's mask is hidden and any other mask is shown. For "simple",
        // ivMaskSimple is GONE and ivMaskOptimized is VISIBLE. For any unknown value, both masks
        // are VISIBLE.
        ivMaskSimple.setVisibility("simple".equals(uiMode) ? View.GONE : View.VISIBLE);
        ivMaskOptimized.setVisibility(!"optimized".equals(uiMode) ? View.VISIBLE : View.GONE);

        // Prefixes "V" to the version name, so "1.0" is shown as "V1.0".
        tvVersionName.setText("V" + AppVersion.getVersionName());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSetName:
                GameHelper.showNameInput(activity, null);
                break;
            case R.id.tvCheckNewVersion:
                // Shows loading before the asynchronous fetch. Its result is handed to
                // UpdateCheckCallback.
                showLoading();
                GameHelper.fetchRemoteConfig(this, new UpdateCheckCallback(this));
                AnalyticsTracker.trackEvent("setting_check_update", "设置-检查更新");
                break;
            case R.id.tvRateApp:
                AnimUtil.rateApp();
                AnalyticsTracker.trackEvent("setting_rate", "设置-评价");
                break;
            case R.id.tvShareApp:
                // The store link is built from this app's own package name.
                String msg = "Play FREE Word Search:\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                AnimUtil.shareText(activity, msg);
                AnalyticsTracker.trackEvent("setting_share", "设置-分享");
                break;
            case R.id.tvHelp:
                ActivityNavigator.start(HelpActivity.class);
                break;
            case R.id.tvFollowFb:
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.baidu.com/"));
                startActivity(in);
                AnalyticsTracker.trackEvent("setting_fb", "设置-facebook");
                break;
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivMaskSimple:
                // Choosing a mode writes it to Preferences and sets the two masks the same way
                // refreshState would for that value.
                Preferences.put("key_ui_mode", "simple");
                ivMaskSimple.setVisibility(View.GONE);
                ivMaskOptimized.setVisibility(View.VISIBLE);
                AnalyticsTracker.trackEvent("setting_c", "设置-界面圆");
                break;
            case R.id.ivMaskOptimized:
                Preferences.put("key_ui_mode", "optimized");
                ivMaskSimple.setVisibility(View.VISIBLE);
                ivMaskOptimized.setVisibility(View.GONE);
                AnalyticsTracker.trackEvent("setting_s", "设置-界面方");
                break;
            default:
        }
    }

    /**
     * Every path returns false, so the touch is not consumed and the view's click handling still
     * runs.
     */
    public boolean onTouch(View v, MotionEvent event) {
        // Most buttons grow to 1.05 while pressed, and ivClose grows to 1.2.
        float scale = 1.05f;
        boolean doEffect = true;
        switch (v.getId()) {
            case R.id.tvSetName:
            case R.id.tvCheckNewVersion:
            case R.id.tvRateApp:
            case R.id.tvShareApp:
            case R.id.tvFollowFb:
            case R.id.tvHelp:
                break;
            case R.id.ivClose:
                scale = 1.2f;
                break;
            case R.id.ivPlaySound: {
                // Reads the value before the toggle. The lambda captures it and swaps the image
                // only after the shrink animation ends. For example, if it is true, false is
                // stored and switch_off is shown.
                boolean isPlaySound = Preferences.get("key_sound_effect", true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AnimUtil.scale(ivPlaySound, 100, null, new float[]{1, 1.05f});
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    AnimUtil.scale(ivPlaySound, 100, null, new float[]{1.05f, 1});
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only ACTION_UP flips the setting; ACTION_CANCEL just shrinks the switch back.
                    Preferences.put("key_sound_effect", !isPlaySound);
                    AnimUtil.scale(ivPlaySound, 100, s -> {
                        ivPlaySound.setImageResource(isPlaySound ? R.drawable.switch_off : R.drawable.switch_on);
                    }, new float[]{1.05f, 1});
                    // When the value was false, sound effects have just been enabled, so the
                    // switch sound plays as confirmation.
                    if (!isPlaySound) {
                        GameHelper.playSound(R.raw.setting_switch, true, 1f);
                    }
                    AnalyticsTracker.trackEvent("setting_adlib", "设置-音效");
                }
                return false;
            }
            case R.id.ivPlayBg: {
                boolean isPlayBg = Preferences.get("key_sound_bg", true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AnimUtil.scale(ivPlayBg, 100, null, new float[]{1, 1.05f});
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    AnimUtil.scale(ivPlayBg, 100, null, new float[]{1.05f, 1});
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Preferences.put("key_sound_bg", !isPlayBg);
                    // Called after the new value is stored, so it sees the updated setting.
                    GameHelper.playBgMusicIfEnabled();
                    AnimUtil.scale(ivPlayBg, 100, s -> {
                        ivPlayBg.setImageResource(isPlayBg ? R.drawable.switch_off : R.drawable.switch_on);
                    }, new float[]{1.05f, 1});
                    // The switch sound plays only if sound effects are enabled, whatever the music
                    // setting is.
                    if (Preferences.get("key_sound_effect", true)) {
                        GameHelper.playSound(R.raw.setting_switch, true, 1f);
                    }
                    AnalyticsTracker.trackEvent("setting_bgm", "设置-背景音乐");
                }
                return false;
            }
            default:
                // Any other view id gets no animation or sound.
                doEffect = false;
        }

        if (doEffect) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AnimUtil.scale(v, 100, null, new float[]{1, scale});
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                AnimUtil.scale(v, 100, null, new float[]{scale, 1});
                GameHelper.playSound(R.raw.common_btn, 0.5f);
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Stores updateDialog on the activity and returns the same instance.
     */
    public static MenuDialog setUpdateDialog(SettingActivity activity, MenuDialog updateDialog) {
        activity.updateDialog = updateDialog;
        return updateDialog;
    }
}
