/*
 * Exercises the home menu: the permission request before start, the sound, music and coin balance
 * after it, the sign-in reward, the buttons that open other screens, the exit dialog on back, and
 * saving on destroy. GameHelper's sound pool and music player and AdManager's slots are static, so
 * each test releases them first. launch() waits until the music plays, which is the sign that
 * start-up has finished. Clock time is moved with later(), which idles the paused main looper.
 */
package com.obdaren.ws.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdaren.ws.AppTest;
import com.rumtel.word.search.puzzle.children.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AdManager;
import unnamed.CoinWallet;
import unnamed.GameHelper;
import unnamed.Preferences;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MenuActivityTest extends AppTest {
    /**
     * The order matters, since the test compares the requested permissions with assertArrayEquals.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    ActivityController<MenuActivity> controller;
    MenuActivity menu;

    /** A new start: no ads, sounds or music left from an earlier one. */
    @Before
    public void fresh() {
        AdManager.releaseAll();
        GameHelper.releaseSoundPool();
        GameHelper.stopMusic();
    }

    /** Starts the menu as the launcher does and waits for its sounds and music. */
    void launch() {
        controller = Robolectric.buildActivity(MenuActivity.class).setup();
        menu = controller.get();
        // The menu is ready once the music player exists and is playing.
        waitFor(() -> GameHelper.musicPlayer != null && GameHelper.musicPlayer.isPlaying());
    }

    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Presses and releases as a finger does, then clicks. */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The UP is 50 ms after the DOWN, so any press animation runs before the click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        view.performClick();
        // Lets 300 ms of posted work and animations run, including the button sound and the start
        // of the next screen.
        later(300);
    }

    /** The sign-in icon, keeping the largest scale it was given (animations here jump to their end). */
    static class Icon extends ImageView {
        /**
         * Starts at 1, so an icon that never grows keeps largest equal to 1.
         */
        float largest = 1f;

        Icon(Context context) {
            super(context);
        }

        @Override
        public void setScaleX(float scaleX) {
            super.setScaleX(scaleX);
            // Records each scale set on the icon, so a pulse that has already returned to 1 can
            // still be seen to have grown.
            largest = Math.max(largest, scaleX);
        }
    }

    @Test
    public void launchAsksPermissionsThenShowsTheMenu() {
        // With the permissions denied, setup asks for them and the menu keeps its splash, with no
        // music.
        shadowOf(app).denyPermissions(PERMISSIONS);
        Preferences.put("key_keyboard_corns", 120);
        controller = Robolectric.buildActivity(MenuActivity.class).setup();
        menu = controller.get();
        assertArrayEquals(PERMISSIONS, shadowOf(menu).getLastRequestedPermission().requestedPermissions);
        assertNull(GameHelper.musicPlayer);
        assertEquals(View.VISIBLE, menu.llSplash.getVisibility());

        shadowOf(app).grantPermissions(PERMISSIONS);
        // The permission result is handed to the activity directly, as the system would after a
        // grant.
        menu.onRequestPermissionsResult(BaseActivity.REQUEST_PERMISSIONS, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> GameHelper.musicPlayer != null && GameHelper.musicPlayer.isPlaying());
        assertEquals(View.GONE, menu.llSplash.getVisibility());
        assertNotNull(GameHelper.soundPool);
        // The menu is resumed again after the permission dialog: the balance shows, the icon pulses.
        controller.pause().resume();
        assertEquals("120", menu.llCoins.getContentDescription());
        // The coin row holds three child views for a balance of 120.
        assertEquals(3, menu.llCoins.getChildCount());
        Icon icon = new Icon(menu);
        // Swaps in the recording icon, so the next pulse's scale changes land on it.
        menu.ivSignIn = icon;
        later(400);
        // No growth during the first 400 ms, but there is some within the next 200 ms.
        assertEquals(1f, icon.largest, 0f);
        later(200);
        assertTrue(icon.largest > 1f);
    }

    @Test
    public void leavingBeforePermissionsKeepsTheBalance() {
        shadowOf(app).denyPermissions(PERMISSIONS);
        Preferences.put("key_keyboard_corns", 120);
        CoinWallet.coins = 0;
        Robolectric.buildActivity(MenuActivity.class).setup().pause().stop().destroy();
        // The screen is destroyed before any grant, and the stored 120 is not overwritten by the
        // zero balance in memory.
        assertEquals(120, (int) Preferences.get("key_keyboard_corns", 0));
    }

    @Test
    public void signInRewardsFiftyCoins() {
        Preferences.put("key_keyboard_corns", 30);
        launch();
        menu.findViewById(R.id.llSignIn).performClick();
        idle();
        // Sign-in adds 50 to the stored 30, and the toast, sound and coin row all show it.
        assertEquals(80, CoinWallet.coins);
        assertEquals("80", menu.llCoins.getContentDescription());
        assertEquals("You got 50 coins!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(GameHelper.soundPool).wasResourcePlayed(R.raw.get_score));
        assertNull(menu.loadingView);
    }

    @Test
    public void buttonsOpenTheirScreensWithTheButtonSound() {
        launch();
        View[] buttons = {menu.tvCommonPlay, menu.tvRank, menu.tvSetting};
        Class<?>[] screens = {SelectLevelActivity.class, RankActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Clears the played sounds for each button, so the check below applies to that button
            // alone.
            shadowOf(GameHelper.soundPool).clearPlayed();
            tap(buttons[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's start.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertTrue(shadowOf(GameHelper.soundPool).wasResourcePlayed(R.raw.common_btn));
        }
    }

    @Test
    public void backShowsTheExitAdAndExitFinishes() {
        launch();
        menu.onBackPressed();
        assertTrue(menu.exitDialog.isShowing());
        assertFalse(menu.isFinishing());
        // The exit dialog's ad frame holds one child, the native ad.
        assertEquals(1, ((ViewGroup) menu.exitBinder.getView(R.id.flNativeAd)).getChildCount());
        menu.exitBinder.getView(R.id.tvExit).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backWithNoNativeAdFinishes() {
        launch();
        // With the native ad slot empty, back finishes at once without a dialog.
        AdManager.getAdSlot(AdManager.NATIVE_AD).ad = null;
        menu.onBackPressed();
        assertFalse(menu.exitDialog.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void destroySavesTheBalanceAndReleasesSound() {
        launch();
        CoinWallet.coins = 75;
        controller.pause().stop().destroy();
        // Destroy writes the balance to key_keyboard_corns and releases both the sound pool and
        // the music player.
        assertEquals(75, (int) Preferences.get("key_keyboard_corns", 0));
        assertNull(GameHelper.soundPool);
        assertNull(GameHelper.musicPlayer);
    }
}
