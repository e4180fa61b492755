package com.obdaren.ws.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdaren.ws.AppTest;
import com.obdaren.ws.view.WordView;
import com.rumtel.word.search.puzzle.children.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import unnamed.CoinWallet;
import unnamed.GameHelper;
import unnamed.Preferences;
import unnamed.WordSearchGeneratorTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameLevelActivityTest extends AppTest {

    @Before
    public void sounds() {
        CoinWallet.coins = 0;
        GameHelper.loadSounds();
    }

    public static ActivityController<GameLevelActivity> open(int level, int openLevel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameLevelActivity.class)
                .putExtra("passedLevel", level).putExtra("notPassedLevel", openLevel);
        ActivityController<GameLevelActivity> controller = Robolectric.buildActivity(GameLevelActivity.class, intent).setup();
        GameLevelActivity game = controller.get();
        waitFor(() -> game.mWordView.cells != null);
        return controller;
    }

    /** Opens a level and waits for its grid. */
    public static GameLevelActivity start(int level, int openLevel) {
        return open(level, openLevel).get();
    }

    public static void waitFor(BooleanSupplier state) {
        long end = System.currentTimeMillis() + 30000;
        while (!state.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A finger down on the first cell, moved over the others and lifted on the last ({x, y} pairs). */
    public static void drag(WordView view, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(event(view, action, xy[i], xy[i + 1]));
        }
        view.dispatchTouchEvent(event(view, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]));
        idle();
    }

    public static MotionEvent event(WordView view, int action, int x, int y) {
        return MotionEvent.obtain(0, 0, action, view.offsetX + (x + 0.5f) * view.cellSize, view.offsetY + (y + 0.5f) * view.cellSize, 0);
    }

    /** Drags a listed word from its first to its last letter. */
    public static void find(GameLevelActivity game, String word) {
        int[] line = WordSearchGeneratorTest.find(game.mWordView.cells, game.gridSize, word);
        drag(game.mWordView, line[0], line[1], line[2], line[3]);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static View menu(GameLevelActivity game, int id) {
        return game.menuViews.getView(id);
    }

    public static String menuText(GameLevelActivity game) {
        return ((TextView) menu(game, R.id.tvMenuContent)).getText().toString();
    }

    public static String text(GameLevelActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    public static boolean played(int rawId) {
        return shadowOf(GameHelper.soundPool).wasResourcePlayed(rawId);
    }

    public static int litStars(LinearLayout stars) {
        int lit = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            lit += shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.win_star_on ? 1 : 0;
        }
        return lit;
    }

    @Test
    public void play() {
        GameLevelActivity game = start(0, 0);
        WordView view = game.mWordView;
        int total = view.words.size();
        assertEquals(25, view.cells.length);
        assertEquals(total, game.tflWords.getChildCount());
        // A drag over no word: the fail sound, nothing found.
        drag(view, 0, 0, 0, 0);
        assertTrue(played(R.raw.up_fail));
        assertEquals("0/" + total, text(game, R.id.tvCurrProgress));
        ArrayList<String> words = new ArrayList<>(view.words);
        find(game, words.get(0));
        assertTrue(view.paths.containsKey(words.get(0)));
        assertEquals("1/" + total, text(game, R.id.tvCurrProgress));
        assertEquals(2, CoinWallet.coins);
        for (String word : words.subList(1, total)) {
            find(game, word);
        }
        idleFor(2);
        for (int i = 0; i < total; i++) {
            assertEquals(Color.WHITE, ((TextView) game.tflWords.getChildAt(i)).getCurrentTextColor());
        }
        // Passed fast: three stars, 10 coins each, saved on leaving.
        assertTrue(game.menuDialog.isShowing());
        assertEquals(3, litStars((LinearLayout) menu(game, R.id.llStars)));
        assertEquals(2 * total + 30, CoinWallet.coins);
        game.onPause();
        assertEquals("3", Preferences.get("key_level_passed", ""));
        // Next: level 2 on a new grid.
        Object grid = view.cells;
        click(menu(game, R.id.tvMenuNext));
        waitFor(() -> view.cells != grid);
        assertFalse(game.menuDialog.isShowing());
        assertEquals("2", game.llCurrPass.getContentDescription());
        assertEquals("0/" + view.words.size(), text(game, R.id.tvCurrProgress));
        click(game.ivBack);
        assertTrue(game.isFinishing());
    }

    @Test
    public void dragRules() {
        GameLevelActivity game = start(0, 0);
        WordView view = game.mWordView;
        String word = view.words.get(0);
        int[] line = WordSearchGeneratorTest.find(view.cells, game.gridSize, word);
        // Read backwards it is not the word.
        if (!view.words.contains(new StringBuilder(word).reverse().toString())) {
            drag(view, line[2], line[3], line[0], line[1]);
            assertTrue(view.paths.isEmpty());
        }
        // A finger that runs out of the grid keeps the last cell inside it.
        drag(view, line[0], line[1], line[2], line[3], game.gridSize + 2, game.gridSize + 2);
        assertEquals(1, view.paths.size());
        shadowOf(GameHelper.soundPool).clearPlayed();
        // A found word is not found again.
        find(game, word);
        assertTrue(played(R.raw.up_fail));
        assertEquals(1, view.paths.size());
        assertEquals(2, CoinWallet.coins);
    }

    @Test
    public void props() {
        CoinWallet.coins = 55;
        GameLevelActivity game = start(0, 0);
        WordView view = game.mWordView;
        click(game.findViewById(R.id.flPropFill));
        assertEquals(35, CoinWallet.coins);
        assertEquals(1, view.paths.size());
        assertTrue(view.words.containsAll(view.paths.keySet()));
        assertEquals("x1", text(game, R.id.tvPropNumFill));
        click(game.findViewById(R.id.flPropHelp));
        assertEquals(20, CoinWallet.coins);
        assertTrue(view.unusedCells.contains(view.pressedCell));
        assertEquals("x1", text(game, R.id.tvPropNumHelp));
        long left = game.timeLeft;
        click(game.findViewById(R.id.flPropTime));
        assertEquals(0, CoinWallet.coins);
        assertEquals(left + 30, game.timeLeft);
        assertEquals("x1", text(game, R.id.tvPropNumTime));
        assertEquals("0", game.llCoins.getContentDescription());
        // Without the coins: the lack_money menu, nothing charged or given.
        click(game.findViewById(R.id.flPropTime));
        assertTrue(game.menuDialog.isShowing());
        assertEquals(game.getString(R.string.lack_money), menuText(game));
        assertEquals(left + 30, game.timeLeft);
        assertEquals(0, CoinWallet.coins);
    }

    @Test
    public void timer() {
        GameLevelActivity game = start(0, 0);
        assertEquals("2:59", text(game, R.id.tvCurrTimer));
        idleFor(1);
        assertEquals("2:58", text(game, R.id.tvCurrTimer));
        // Past the 178 seconds left: the looper's clock runs each tick a few milliseconds late.
        idleFor(200);
        assertEquals("0:00", text(game, R.id.tvCurrTimer));
        assertTrue(played(R.raw.count_time));
        assertTrue(game.menuDialog.isShowing());
        assertEquals(game.getString(R.string.game_over), menuText(game));
        // Replay: a new grid and a full clock.
        Object grid = game.mWordView.cells;
        click(menu(game, R.id.rlMenuReplay));
        waitFor(() -> game.mWordView.cells != grid);
        assertFalse(game.menuDialog.isShowing());
        assertEquals("2:59", text(game, R.id.tvCurrTimer));
    }

    @Test
    public void restartAndBackAskFirst() {
        Preferences.put("key_level_passed", "3,2");
        GameLevelActivity game = start(0, 2);
        WordView view = game.mWordView;
        find(game, view.words.get(0));
        // Restart asks; the backdrop says no.
        click(game.ivRestart);
        assertEquals(game.getString(R.string.restart_hint), menuText(game));
        click(menu(game, R.id.llMenuContainer));
        assertFalse(game.menuDialog.isShowing());
        assertEquals(1, view.paths.size());
        // Asked again and confirmed: a new grid.
        click(game.ivRestart);
        Object grid = view.cells;
        click(menu(game, R.id.rlMenuReplay));
        waitFor(() -> view.cells != grid);
        assertEquals("0/" + view.words.size(), text(game, R.id.tvCurrProgress));
        // Back on a passed level asks, then leaves.
        game.onBackPressed();
        assertEquals(game.getString(R.string.back_hint), menuText(game));
        assertFalse(game.isFinishing());
        click(menu(game, R.id.rlMenuReplay));
        assertTrue(game.isFinishing());
    }

    @Test
    public void saveAndRestore() {
        CoinWallet.coins = 20;
        ActivityController<GameLevelActivity> controller = open(0, 0);
        GameLevelActivity game = controller.get();
        find(game, game.mWordView.words.get(0));
        click(game.findViewById(R.id.flPropFill));
        idleFor(5);
        String letters = letters(game);
        HashSet<String> found = new HashSet<>(game.mWordView.paths.keySet());
        controller.pause().stop().destroy();

        GameLevelActivity again = start(0, 0);
        WordView view = again.mWordView;
        assertEquals(letters, letters(again));
        assertEquals(found, view.paths.keySet());
        assertEquals("2/" + view.words.size(), text(again, R.id.tvCurrProgress));
        assertEquals(game.timeLeft, again.timeLeft);
        assertEquals("x1", text(again, R.id.tvPropNumFill));
        // Finished, the saved board is cleared.
        for (String word : new ArrayList<>(view.words)) {
            if (!found.contains(word)) {
                find(again, word);
            }
        }
        assertTrue(again.menuDialog.isShowing());
        again.onPause();
        assertEquals("", Preferences.get("key_keyboard_data", "?"));
    }

    public static String letters(GameLevelActivity game) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < game.mWordView.cells.length; i++) {
            letters.append(game.mWordView.cells[i].letter);
        }
        return letters.toString();
    }
}
