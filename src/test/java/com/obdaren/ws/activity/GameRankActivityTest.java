/*
 * Plays the timed rank game end to end. Each test starts the game by intent with a grid size and a
 * best time, drags every word without idling, and then reads the result menu, the stored best
 * times and the result handed back to the ranking. Clock time moves only through idleFor on the
 * paused main looper, so each round's time in seconds is set by those calls. Coins start at 60 and
 * ads are released before each test, so replay costs and ad rewards can be counted exactly.
 */
package com.obdaren.ws.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obdaren.ws.AppTest;
import com.obdaren.ws.view.WordView;
import com.rumtel.word.search.puzzle.children.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.CoinWallet;
import unnamed.Preferences;
import unnamed.WordSearchGeneratorTest;

import static com.obdaren.ws.activity.GameLevelActivityTest.event;
import static com.obdaren.ws.activity.GameLevelActivityTest.tapCancel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameRankActivityTest extends AppTest {

    @Before
    public void reset() {
        // 60 coins cover exactly one paid replay of 50, with 10 left over.
        CoinWallet.coins = 60;
        AdManager.releaseAll();
    }

    /** A 5x5 rank game against the given best time, once its puzzle is shown. */
    static GameRankActivity start(int bestTime) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class)
                .putExtra("gridNum", 5).putExtra("bestTime", bestTime);
        GameRankActivity game = Robolectric.buildActivity(GameRankActivity.class, intent).setup().get();
        // Waits until the progress reads "0/" and the word list is filled. Otherwise findAllWords
        // could run on an empty puzzle.
        waitFor(() -> progress(game).startsWith("0/") && !game.mWordView.words.isEmpty());
        return game;
    }

    static void pressBack(GameRankActivity game) {
        // Sends both halves of a key press through dispatchKeyEvent, so the back key goes through
        // the activity's key handling rather than a direct call to onBackPressed.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static String progress(GameRankActivity game) {
        return game.tvCurrProgress.getText().toString();
    }

    static String menuText(GameRankActivity game) {
        return ((TextView) game.menuHolder.getView(R.id.tvMenuContent)).getText().toString();
    }

    /** Drags across every listed word, without idling: the clock stands still. */
    static void findAllWords(GameRankActivity game) {
        WordView view = game.mWordView;
        for (String word : new ArrayList<>(view.words)) {
            // line[0], line[1] is the word's first cell and line[2], line[3] its last. Each word
            // is one DOWN, one MOVE and one UP.
            int[] line = WordSearchGeneratorTest.find(view.cells, game.gridSize, word);
            view.dispatchTouchEvent(event(view, MotionEvent.ACTION_DOWN, line[0], line[1]));
            view.dispatchTouchEvent(event(view, MotionEvent.ACTION_MOVE, line[2], line[3]));
            view.dispatchTouchEvent(event(view, MotionEvent.ACTION_UP, line[2], line[3]));
        }
    }

    /** Replay in the open menu: the balance it leaves, then a new puzzle. */
    static void replay(GameRankActivity game, int coins) {
        // The click is not followed by idle. The coins are checked right after the click, and then
        // the test waits for the new puzzle's "0/n" progress.
        game.menuHolder.getView(R.id.rlMenuReplay).performClick();
        assertEquals(coins, CoinWallet.coins);
        waitFor(() -> progress(game).equals("0/" + game.mWordView.words.size()));
        assertFalse(game.menuDialog.isShowing());
    }

    @Test
    public void timedGameSavesItsTimeReplaysTwiceAndReturnsItToTheRanking() throws Exception {
        Preferences.put("key_best_time", "");
        // Leaves one free rank play, which the first replay uses up.
        Preferences.put("key_rank_times", 1L);
        // The home menu's start has shown its interstitial.
        AdManager.loadAd(AdManager.MENU_AD);
        idle();
        AdManager.showAd(null, AdManager.MENU_AD, false, null);
        idle();
        // The best time 5" is still marked for upload.
        GameRankActivity game = start(10005);
        // After 3.5 seconds the clock reads 0:04, while the result menu below reports 3".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("0:04", game.tvCurrTimer.getText().toString());

        findAllWords(game);
        int total = game.mWordView.words.size();
        assertEquals(total + "/" + total, progress(game));
        assertTrue(game.menuDialog.isShowing());
        assertEquals("Your time: 3\"" + app.getString(R.string.new_time), menuText(game));
        assertFalse(game.menuHolder.getView(R.id.tvMenuNext).isShown());
        // The new 3" replaces 5" in the first slot and keeps the upload mark: 10005 becomes 10003.
        assertEquals("10003,0,0,0,0,0", Preferences.get("key_best_time", ""));

        // The last word's flip ends (its animation moves the clock on).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A free replay is left: it brings a new puzzle for nothing.
        replay(game, 60);

        // A slower round than the 3" just set is no new best.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        findAllWords(game);
        // 4.5 seconds give a 4" round, which is slower than 3", so new_time is not added.
        assertEquals(app.getString(R.string.time_consuming) + "4\"", menuText(game));

        // Replay from the restart menu, whose button shows an interstitial first: no free replay
        // is left, so it costs 50 coins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        game.ivRestart.performClick();
        idle();
        assertEquals(0L, AdManager.lastShownTime()); // shown and closed
        // No free play is left, so replay costs 50 coins and the balance goes from 60 to 10.
        replay(game, 10);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        findAllWords(game);
        // 1.5 seconds give 1", which beats 3" and so is announced as a new best.
        assertEquals(app.getString(R.string.time_consuming) + "1\"" + app.getString(R.string.new_time), menuText(game));
        game.menuHolder.getView(R.id.tvRankingList).performClick();
        assertTrue(game.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        // The ranking button finishes the game with RESULT_OK and the latest best time, 1, as the
        // bestTime extra.
        assertEquals(1, shadowOf(game).getResultIntent().getIntExtra("bestTime", -1));
    }

    @Test
    public void restartAndBackAskFirstAndTheMenuAdGivesCoins() throws Exception {
        GameRankActivity game = start(0);
        game.ivRestart.performClick();
        assertTrue(game.menuDialog.isShowing());
        // Restart opens a prompt with back_replay_hint instead of restarting straight away.
        assertEquals(app.getString(R.string.back_replay_hint), menuText(game));
        game.menuHolder.getView(R.id.flMenuAd).performClick();
        // The ad button adds 50 coins (60 to 110). The wait also covers the loading view being
        // removed.
        waitFor(() -> CoinWallet.coins == 110 && game.loadingView == null);
        assertEquals("You got 50 coins!", ShadowToast.getTextOfLatestToast());
        assertEquals("110", game.llCoins.getContentDescription());
        Object grid = game.mWordView.cells;
        tapCancel(game.menuHolder);
        assertFalse(game.menuDialog.isShowing());
        // Cancel keeps the very same cells array, so no new puzzle was built.
        assertSame(grid, game.mWordView.cells);

        pressBack(game);
        assertTrue(game.menuDialog.isShowing());
        assertEquals(app.getString(R.string.back_hint), menuText(game));
        tapCancel(game.menuHolder);
        assertFalse(game.menuDialog.isShowing());
        assertFalse(game.isFinishing());
        pressBack(game);
        // In the back prompt, the replay button confirms leaving, and the game finishes.
        game.menuHolder.getView(R.id.rlMenuReplay).performClick();
        assertTrue(game.isFinishing());
    }
}
