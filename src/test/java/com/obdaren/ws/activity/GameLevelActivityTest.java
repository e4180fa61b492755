/*
 * Drives the level game screen through Robolectric as a player would: it opens a level by intent,
 * drags across grid cells, taps props and menu buttons, and moves the main looper's clock forward.
 * The static helpers turn grid coordinates into touch events from the word view's offset and cell
 * size, and find a word's cells with WordSearchGeneratorTest.find. They read back texts, played
 * sounds and lit stars. The coin balance is a static field, so it is reset before each test and
 * set again where a test needs funds. The other test classes import event and tapCancel from here.
 */
package com.obdaren.ws.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import unnamed.CoinWallet;
import unnamed.GameHelper;
import unnamed.Preferences;
import unnamed.ViewBinder;
import unnamed.WordSearchGeneratorTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameLevelActivityTest extends AppTest {

    /**
     * Runs before each test so that coin assertions count only that test's awards. It also loads
     * the sounds whose playback played() later checks through GameHelper.soundPool.
     */
    @Before
    public void sounds() {
        CoinWallet.coins = 0;
        GameHelper.loadSounds();
    }

    /** Opens a level as SelectLevelActivity does and waits for its grid. */
    public static ActivityController<GameLevelActivity> open(int level, int openLevel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameLevelActivity.class)
                .putExtra("passedLevel", level).putExtra("notPassedLevel", openLevel);
        ActivityController<GameLevelActivity> controller = Robolectric.buildActivity(GameLevelActivity.class, intent).setup();
        // setup() can return before the grid exists, so this waits for cells. The helpers below
        // read cells, cellSize and the offsets, and they need a grid to be there.
        waitFor(() -> controller.get().mWordView.cells != null);
        return controller;
    }

    public static void idleFor(int seconds) {
        // The main looper is paused, so timer ticks run only when its clock is moved on, as here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Down on the first cell, moved over the others, up on the last ({x, y} pairs). */
    public static void drag(WordView view, int... xy) {
        // Steps through the pairs and then once more. For xy = {0,0,2,0} it sends DOWN at (0,0)
        // for i=0, MOVE at (2,0) for i=2, and UP at (2,0) for i=4. The caller must pass an even
        // count of at least two numbers.
        for (int i = 0; i <= xy.length; i += 2) {
            // Clamps the index so that the last pass, where i equals xy.length, reuses the final
            // pair for the UP event.
            int at = Math.min(i, xy.length - 2);
            view.dispatchTouchEvent(event(view, i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, xy[at], xy[at + 1]));
        }
        // Lets the work the view posted during the gesture run before the caller asserts.
        idle();
    }

    public static MotionEvent event(WordView view, int action, int x, int y) {
        // Puts the touch at the centre of cell (x, y) in view coordinates. With offsetX 10 and
        // cellSize 100, x = 2 gives 10 + 2.5 * 100 = 260.
        return MotionEvent.obtain(0, 0, action, view.offsetX + (x + 0.5f) * view.cellSize, view.offsetY + (y + 0.5f) * view.cellSize, 0);
    }

    public static void find(GameLevelActivity game, String word) {
        // The array from WordSearchGeneratorTest.find is passed on unchanged as drag's coordinate
        // pairs.
        drag(game.mWordView, WordSearchGeneratorTest.find(game.mWordView.cells, game.gridSize, word));
    }

    // Bound clicks stay debounced until the main looper runs.
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static View menu(GameLevelActivity game, int id) {
        // Looks up a view of the game's menu popup by id. The popup's content changes by case: end
        // of level, game over, restart or back.
        return game.menuViews.getView(id);
    }

    /** A finger's tap on the menu's Cancel, as the popup's window hands it on. */
    public static void tapCancel(ViewBinder menu) {
        // Taps the way a finger would, through the popup window's root, instead of calling
        // performClick. Cancel's drawing rectangle is first moved into the root's coordinates.
        View cancel = menu.getView(R.id.llDoNothing);
        ViewGroup window = (ViewGroup) cancel.getRootView();
        Rect at = new Rect();
        cancel.getDrawingRect(at);
        window.offsetDescendantRectToMyCoords(cancel, at);
        // Fails early if Cancel is hidden or has no size, since the tap at the rectangle's centre
        // would then miss it.
        assertTrue(cancel.isShown() && at.width() > 0);
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        // The UP comes 10 ms after the DOWN at the same point, so the root sees a complete tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        idle();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static boolean played(int rawId) {
        // Asks the sound pool's shadow whether the resource was played. play() clears this record
        // with clearPlayed before it checks again.
        return shadowOf(GameHelper.soundPool).wasResourcePlayed(rawId);
    }

    public static int litStars(LinearLayout stars) {
        int lit = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            // Counts a star only when its drawable was created from win_star_on. Any other image
            // adds 0.
            lit += shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.win_star_on ? 1 : 0;
        }
        return lit;
    }

    @Test
    public void play() {
        GameLevelActivity game = open(0, 0).get();
        WordView view = game.mWordView;
        ArrayList<String> words = new ArrayList<>(view.words);
        int total = words.size();
        // Level 0 has a 5x5 grid, so 25 cells. The find call below also uses grid size 5.
        assertEquals(25, view.cells.length);
        assertEquals(total, game.tflWords.getChildCount());
        // A drag that starts and ends on the same cell matches no word and plays the failure
        // sound.
        drag(view, 0, 0, 0, 0);
        assertTrue(played(R.raw.up_fail));
        String word = words.get(0);
        int[] line = WordSearchGeneratorTest.find(view.cells, 5, word);
        // A finger run out of the grid keeps the last cell inside it.
        drag(view, line[0], line[1], line[2], line[3], 7, 7);
        assertTrue(view.paths.containsKey(word));
        assertEquals("1/" + total, text(game.tvCurrProgress));
        // One found word is worth 2 coins. After all words and three stars, the total is 2 * total
        // + 30.
        assertEquals(2, CoinWallet.coins);
        shadowOf(GameHelper.soundPool).clearPlayed();
        // Dragging a word that was already found counts as a miss: the fail sound plays and the
        // balance stays at 2.
        drag(view, line);
        assertTrue(played(R.raw.up_fail));
        assertEquals(2, CoinWallet.coins);
        for (String next : words.subList(1, total)) {
            find(game, next);
        }
        // Once every word is found, the first word's label is drawn in white.
        assertEquals(Color.WHITE, ((TextView) game.tflWords.getChildAt(0)).getCurrentTextColor());
        // Passed at once: three stars, 10 coins each, saved on leaving.
        assertTrue(game.menuDialog.isShowing());
        assertEquals(3, litStars((LinearLayout) menu(game, R.id.llStars)));
        assertEquals(2 * total + 30, CoinWallet.coins);
        game.onPause();
        // Leaving the screen stores the stars earned on level 0 as the string "3".
        assertEquals("3", Preferences.get("key_level_passed", ""));
        // Keeps the old cells array so the wait below can tell when a new grid has replaced it.
        Object grid = view.cells;
        assertTrue(menu(game, R.id.tvMenuNext).isShown());
        click(menu(game, R.id.tvMenuNext));
        waitFor(() -> view.cells != grid);
        assertFalse(game.menuDialog.isShowing());
        // Next opens the following level: the header reads 2 and progress starts again from 0.
        assertEquals("2", game.llCurrPass.getContentDescription());
        assertEquals("0/" + view.words.size(), text(game.tvCurrProgress));
        click(game.ivBack);
        // The back icon finishes the activity straight away.
        assertTrue(game.isFinishing());
    }

    @Test
    public void optimizedBoardDrawsACellOnSixWords() {
        // The test has no assertion. It passes if drawing in the optimized mode, with the first
        // cell's start set to 60, throws nothing.
        Preferences.put("key_ui_mode", "optimized");
        WordView view = open(0, 0).get().mWordView;
        view.cells[0].start = 60;
        view.draw(new Canvas(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void props() {
        // 55 coins cover fill (20, leaving 35), help (15, leaving 20) and one time prop (20,
        // leaving 0). A second time prop then cannot be paid for.
        CoinWallet.coins = 55;
        GameLevelActivity game = open(0, 0).get();
        WordView view = game.mWordView;
        click(game.findViewById(R.id.flPropFill));
        assertEquals(35, CoinWallet.coins);
        // Fill finds exactly one word, and that word comes from the level's list.
        assertEquals(1, view.paths.size());
        assertTrue(view.words.containsAll(view.paths.keySet()));
        assertEquals("x1", text(game.tvPropNumFill));
        click(game.findViewById(R.id.flPropHelp));
        assertEquals(20, CoinWallet.coins);
        // Help presses one of the cells that no found word uses.
        assertTrue(view.unusedCells.contains(view.pressedCell));
        assertEquals("x1", text(game.tvPropNumHelp));
        long left = game.timeLeft;
        click(game.findViewById(R.id.flPropTime));
        assertEquals(left + 30, game.timeLeft);
        assertEquals("x1", text(game.tvPropNumTime));
        assertEquals("0", game.llCoins.getContentDescription());
        click(game.findViewById(R.id.flPropTime));
        // With no coins, the time prop opens the menu with lack_money and charges nothing. The
        // extra time stays at +30.
        assertEquals(game.getString(R.string.lack_money), text(menu(game, R.id.tvMenuContent)));
        assertTrue(game.menuDialog.isShowing());
        assertEquals(left + 30, game.timeLeft);
        assertEquals(0, CoinWallet.coins);
    }

    @Test
    public void timer() {
        GameLevelActivity game = open(0, 0).get();
        // A new level starts at 2:59, and one second of clock time brings it to 2:58.
        assertEquals("2:59", text(game.tvCurrTimer));
        idleFor(1);
        assertEquals("2:58", text(game.tvCurrTimer));
        // Past the 178 seconds left: the looper's clock runs each tick a few milliseconds late.
        idleFor(200);
        assertEquals("0:00", text(game.tvCurrTimer));
        // Running out of time plays count_time and opens the menu with game_over.
        assertTrue(played(R.raw.count_time));
        assertEquals(game.getString(R.string.game_over), text(menu(game, R.id.tvMenuContent)));
        assertTrue(game.menuDialog.isShowing());
        Object grid = game.mWordView.cells;
        // Replay builds a new grid and starts the timer again from 2:59.
        click(menu(game, R.id.rlMenuReplay));
        waitFor(() -> game.mWordView.cells != grid);
        assertFalse(game.menuDialog.isShowing());
        assertEquals("2:59", text(game.tvCurrTimer));
    }

    @Test
    public void restartAndBackAskFirst() {
        // Seeds key_level_passed in the comma-separated form that play() saves, so the level is
        // passed and back asks before leaving.
        Preferences.put("key_level_passed", "3,2");
        GameLevelActivity game = open(0, 2).get();
        WordView view = game.mWordView;
        find(game, view.words.get(0));
        click(game.ivRestart);
        assertEquals(game.getString(R.string.restart_hint), text(menu(game, R.id.tvMenuContent)));
        tapCancel(game.menuViews);
        // Cancel closes the restart prompt and keeps the board: one word is still found.
        assertFalse(game.menuDialog.isShowing());
        assertEquals(1, view.paths.size());
        click(game.ivRestart);
        Object grid = view.cells;
        // In the restart prompt, the replay button confirms. It builds a new grid and progress
        // drops back to 0.
        click(menu(game, R.id.rlMenuReplay));
        waitFor(() -> view.cells != grid);
        assertEquals("0/" + view.words.size(), text(game.tvCurrProgress));
        // Back on a passed level asks, then leaves.
        game.onBackPressed();
        assertEquals(game.getString(R.string.back_hint), text(menu(game, R.id.tvMenuContent)));
        tapCancel(game.menuViews);
        assertFalse(game.menuDialog.isShowing());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        // In the back prompt, the same replay button confirms leaving, and the activity finishes.
        click(menu(game, R.id.rlMenuReplay));
        assertTrue(game.isFinishing());
    }

    @Test
    public void saveAndRestore() {
        // 20 coins pay for exactly one fill, so two words are found before the screen is
        // destroyed.
        CoinWallet.coins = 20;
        ActivityController<GameLevelActivity> controller = open(0, 0);
        GameLevelActivity game = controller.get();
        find(game, game.mWordView.words.get(0));
        click(game.findViewById(R.id.flPropFill));
        // Five seconds pass so the restored timeLeft can be compared with a time that has moved.
        idleFor(5);
        String letters = letters(game);
        HashSet<String> found = new HashSet<>(game.mWordView.paths.keySet());
        controller.pause().stop().destroy();

        GameLevelActivity again = open(0, 0).get();
        WordView view = again.mWordView;
        // Reopening the same level restores the letters, the found words, the time left and the
        // fill count instead of building a new board.
        assertEquals(letters, letters(again));
        assertEquals(found, view.paths.keySet());
        assertEquals("2/" + view.words.size(), text(again.tvCurrProgress));
        assertEquals(game.timeLeft, again.timeLeft);
        assertEquals("x1", text(again.tvPropNumFill));
        // Finished, the saved board is cleared.
        for (String word : new ArrayList<>(view.words)) {
            if (!found.contains(word)) {
                find(again, word);
            }
        }
        assertTrue(again.menuDialog.isShowing());
        again.onPause();
        // The default "?" tells a missing key apart from the empty string that a finished level
        // leaves behind.
        assertEquals("", Preferences.get("key_keyboard_data", "?"));
    }

    public static String letters(GameLevelActivity game) {
        // Joins every cell's letter in array order. Two boards match only if they have the same
        // letters at the same positions.
        return Arrays.stream(game.mWordView.cells).map(cell -> cell.letter).collect(Collectors.joining());
    }
}
