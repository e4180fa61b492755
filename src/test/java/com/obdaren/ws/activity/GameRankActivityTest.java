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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameRankActivityTest extends AppTest {

    @Before
    public void reset() {
        CoinWallet.coins = 60;
        AdManager.releaseAll();
    }

    /** A 5x5 rank game against the given best time, once its puzzle is shown. */
    static GameRankActivity start(int bestTime) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class)
                .putExtra("gridNum", 5).putExtra("bestTime", bestTime);
        GameRankActivity game = Robolectric.buildActivity(GameRankActivity.class, intent).setup().get();
        waitFor(() -> progress(game).startsWith("0/") && !game.mWordView.words.isEmpty());
        return game;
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
            int[] line = WordSearchGeneratorTest.find(view.cells, game.gridSize, word);
            view.dispatchTouchEvent(event(view, MotionEvent.ACTION_DOWN, line[0], line[1]));
            view.dispatchTouchEvent(event(view, MotionEvent.ACTION_MOVE, line[2], line[3]));
            view.dispatchTouchEvent(event(view, MotionEvent.ACTION_UP, line[2], line[3]));
        }
    }

    @Test
    public void timedGameSavesItsTimeReplaysAndReturnsItToTheRanking() throws Exception {
        Preferences.put("key_best_time", "");
        // The best time 2" is still marked for upload.
        GameRankActivity game = start(10002);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("0:04", game.tvCurrTimer.getText().toString());

        findAllWords(game);
        int total = game.mWordView.words.size();
        assertEquals(total + "/" + total, progress(game));
        assertTrue(game.menuDialog.isShowing());
        assertEquals(app.getString(R.string.time_consuming) + "3\"", menuText(game));
        assertEquals("10003,0,0,0,0,0", Preferences.get("key_best_time", ""));

        // The last word's flip ends (its animation moves the clock on).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No free replays left: it costs 50 coins and brings a new puzzle.
        game.menuHolder.getView(R.id.rlMenuReplay).performClick();
        assertEquals(10, CoinWallet.coins);
        waitFor(() -> progress(game).equals("0/" + game.mWordView.words.size()));
        assertFalse(game.menuDialog.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        findAllWords(game);
        assertEquals(app.getString(R.string.time_consuming) + "1\"" + app.getString(R.string.new_time), menuText(game));
        game.menuHolder.getView(R.id.tvRankingList).performClick();
        assertTrue(game.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        assertEquals(1, shadowOf(game).getResultIntent().getIntExtra("bestTime", -1));
    }

    @Test
    public void restartAndBackAskFirstAndTheMenuAdGivesCoins() throws Exception {
        GameRankActivity game = start(0);
        game.ivRestart.performClick();
        assertTrue(game.menuDialog.isShowing());
        assertEquals(app.getString(R.string.back_replay_hint), menuText(game));
        game.menuHolder.getView(R.id.flMenuAd).performClick();
        waitFor(() -> CoinWallet.coins == 110 && game.loadingView == null);
        assertEquals("You got 50 coins!", ShadowToast.getTextOfLatestToast());
        assertEquals("110", game.llCoins.getContentDescription());
        game.menuHolder.getView(R.id.llMenuContainer).performClick();
        assertFalse(game.menuDialog.isShowing());

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(game.menuDialog.isShowing());
        assertEquals(app.getString(R.string.back_hint), menuText(game));
        assertFalse(game.isFinishing());
        game.menuHolder.getView(R.id.rlMenuReplay).performClick();
        assertTrue(game.isFinishing());
    }
}
