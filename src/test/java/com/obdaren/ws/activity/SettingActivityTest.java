/*
 * Drives the settings screen under Robolectric. The tests cover the sound switches stored in
 * Preferences, the mode masks a new WordView reads, the version label, the name dialog, and the
 * version check against a remote config file named by a system property. They also cover the rate,
 * share, follow, help and close intents. Each test gets a fresh activity from open(). click() runs
 * what a click posted, while tap() sends a real press and release and then moves the main looper's
 * clock on by 300 ms.
 */
package com.obdaren.ws.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdaren.ws.AppTest;
import com.obdaren.ws.view.WordView;
import com.rumtel.word.search.puzzle.children.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.GameHelper;
import unnamed.MenuDialog;
import unnamed.Preferences;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {
    SettingActivity setting;

    @Before
    public void open() {
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Clicks and runs what the click posted (the debounce's re-enable among it). */
    void click(View view) {
        view.performClick();
        idle();
    }

    /** Presses and releases as a finger does, then lets the press animation end. */
    void tap(View view) {
        // Both events are at (1, 1), inside the view, so the release lands where the press began
        // and counts as a click; they are 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Advancing the clock, rather than only running queued work, lets callbacks posted with a
        // delay of up to 300 ms run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static int art(ImageView view) {
        // Gives the drawable's source resource id, so a switch's look can be compared with
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    Intent next() {
        // Each call takes the next queued intent off the queue, so the same intent is never seen
        // twice.
        return shadowOf(setting).getNextStartedActivity();
    }

    @Test
    public void switchesShowAndFlipTheStoredSounds() {
        // The sound pool and music player must exist before the switch handlers use them and the
        // shadows inspect them.
        GameHelper.loadSounds();
        GameHelper.startBgMusic();
        GameHelper.playBgMusicIfEnabled();
        assertEquals(R.drawable.switch_on, art(setting.ivPlaySound));
        assertEquals(R.drawable.switch_on, art(setting.ivPlayBg));

        tap(setting.ivPlaySound);
        assertFalse(Preferences.get("key_sound_effect", true));
        assertEquals(R.drawable.switch_off, art(setting.ivPlaySound));
        // Turning effects off plays no switch sound; turning them on again does (checked below),
        // so the feedback sound follows the new setting.
        assertFalse(shadowOf(GameHelper.soundPool).wasResourcePlayed(R.raw.setting_switch));
        // A second activity reads its switch state from Preferences, which shows the choice was
        // stored.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.drawable.switch_off, art(reopened.ivPlaySound));
        tap(setting.ivPlaySound);
        assertTrue(Preferences.get("key_sound_effect", false));
        assertEquals(R.drawable.switch_on, art(setting.ivPlaySound));
        assertTrue(shadowOf(GameHelper.soundPool).wasResourcePlayed(R.raw.setting_switch));

        tap(setting.ivPlayBg);
        assertFalse(Preferences.get("key_sound_bg", true));
        assertEquals(R.drawable.switch_off, art(setting.ivPlayBg));
        assertFalse(GameHelper.musicPlayer.isPlaying());
        tap(setting.ivPlayBg);
        assertTrue(GameHelper.musicPlayer.isPlaying());
    }

    @Test
    public void masksStoreTheModeANewBoardDrawsIn() {
        assertEquals(View.GONE, setting.ivMaskSimple.getVisibility());
        assertEquals(View.VISIBLE, setting.ivMaskOptimized.getVisibility());
        // The visible mask covers the option that is not chosen: after "optimized" is picked, the
        // simple mask shows.
        click(setting.ivMaskOptimized);
        assertEquals("optimized", Preferences.get("key_ui_mode", ""));
        assertEquals(View.VISIBLE, setting.ivMaskSimple.getVisibility());
        assertEquals(View.GONE, setting.ivMaskOptimized.getVisibility());
        // simpleMode is read when a WordView is built, so a new one is made after each change.
        assertFalse(new WordView(setting, null).simpleMode);
        click(setting.ivMaskSimple);
        assertTrue(new WordView(setting, null).simpleMode);
    }

    @Test
    public void showsTheVersionName() {
        assertEquals("V1.0.0", setting.tvVersionName.getText().toString());
    }

    @Test
    public void setNameRefusesABlankNameAndKeepsEightCharacters() {
        Preferences.put("key_user_name", "Ann");
        click(setting.findViewById(R.id.tvSetName));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.etCommDlg);
        assertEquals("Ann", input.getText().toString());
        // Three spaces count as blank: the dialog stays open and a toast asks for a name.
        input.setText("   ");
        dialog.findViewById(R.id.tvCommDlgOk).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.input_name), ShadowToast.getTextOfLatestToast());
        // Nine letters are cut to the first eight, giving "Alexandr".
        input.setText("Alexandra");
        dialog.findViewById(R.id.tvCommDlgOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Alexandr", Preferences.get("key_user_name", ""));
    }

    /** Checks the version against the remote config in the file (none for null). */
    void checkVersion(String json) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        if (json != null) {
            Files.write(file.toPath(), json.getBytes("UTF-8"));
        } else {
            // Deleting the file leaves a path that points at nothing, which stands for a fetch
            // that fails.
            file.delete();
        }
        file.deleteOnExit();
        // The property is set only around the click, so the path must be read when the click is
        // handled.
        System.setProperty("remote.config.file", file.getPath());
        setting.findViewById(R.id.tvCheckNewVersion).performClick();
        System.clearProperty("remote.config.file");
        // The loading view exists right after the click and is gone once queued work has run, so
        // the result arrives through posted work.
        assertNotNull(setting.loadingView);
        idle();
        assertNull(setting.loadingView);
    }

    @Test
    public void newerVersionOpensTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        // Remote 1.2.0 is newer than the shown 1.0.0, so the dialog opens with the remote content.
        checkVersion("{\"update_info\": {\"versionName\": \"1.2.0\", \"content\": \"New levels\"}}");
        MenuDialog update = SettingActivity.getUpdateDialog(setting);
        assertTrue(update.isShowing());
        View content = update.getContentView();
        assertEquals("New levels", ((TextView) content.findViewById(R.id.tvUpdateContent)).getText().toString());
        // The update button opens the store page for this package and dismisses the dialog.
        content.findViewById(R.id.tvUpdate).performClick();
        assertEquals("market://details?id=" + setting.getPackageName(), next().getDataString());
        assertFalse(update.isShowing());
    }

    @Test
    public void equalVersionSaysUpToDate() throws Exception {
        // An equal version gives the up-to-date toast and no dialog.
        checkVersion("{\"update_info\": {\"versionName\": \"1.0.0\", \"content\": \"\"}}");
        assertEquals(app.getString(R.string.up_to_date), ShadowToast.getTextOfLatestToast());
        assertNull(SettingActivity.getUpdateDialog(setting));
    }

    @Test
    public void failedFetchOnlyEndsTheLoadingView() throws Exception {
        checkVersion(null);
        // With no config, no toast is shown and no dialog opens.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(SettingActivity.getUpdateDialog(setting));
    }

    @Test
    public void rateShareAndFollowSendTheirIntents() {
        click(setting.findViewById(R.id.tvRateApp));
        assertEquals("market://details?id=" + setting.getPackageName(), next().getDataString());
        click(setting.findViewById(R.id.tvShareApp));
        // Sharing is wrapped in a chooser; the inner ACTION_SEND text ends with this package's
        // store link.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + setting.getPackageName()));
        click(setting.findViewById(R.id.tvFollowFb));
        Intent follow = next();
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https", follow.getData().getScheme());
    }

    @Test
    public void helpOpensHelpAndCloseFinishes() {
        click(setting.findViewById(R.id.tvHelp));
        assertEquals(HelpActivity.class.getName(), next().getComponent().getClassName());
        click(setting.ivClose);
        assertTrue(setting.isFinishing());
    }
}
