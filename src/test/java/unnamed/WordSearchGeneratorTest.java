/*
 * Checks the word search generator against the real dictionary one game level loads. For grid
 * sizes 5 to 10, it builds 20 grids each with scores from GameHelper.calcLevelScore. It asserts
 * each grid is full of capital letters and each listed word is a dictionary word lying on a
 * straight line. find() is the shared line search, which other tests can use as well.
 */
package unnamed;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.obdaren.ws.AppTest;
import com.obdaren.ws.activity.GameLevelActivity;
import com.obdaren.ws.activity.GameLevelActivityTest;
import com.obdaren.ws.dataclass.bean.Cell;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class WordSearchGeneratorTest extends AppTest {

    /** The first and last cell {x1, y1, x2, y2} of a straight line spelling the word, or null. */
    public static int[] find(Cell[] cells, int n, String word) {
        // Cells are stored row by row, so cell i sits at x = i % n and y = i / n, and (x, y) sits
        // at index y * n + x.
        for (int i = 0; i < n * n; i++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    int x = i % n, y = i / n, k = 0;
                    // The walk stops at a mismatch, at the grid edge, or once the whole word
                    // matched. When dx and dy are both 0 it never runs, so a direction that does
                    // not move matches nothing.
                    while ((dx != 0 || dy != 0) && k < word.length() && x >= 0 && y >= 0 && x < n && y < n
                            && word.substring(k, k + 1).equals(cells[y * n + x].letter)) {
                        k++;
                        x += dx;
                        y += dy;
                    }
                    if (k == word.length()) {
                        // The loop stepped one cell past the last letter, so one step is taken
                        // back. For example, "CAT" read rightward from (0, 0) leaves x at 3 and
                        // gives {0, 0, 2, 0}.
                        return new int[]{i % n, i / n, x - dx, y - dy};
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void everyListedWordStandsOnALineOfAFullGrid() {
        GameLevelActivity game = GameLevelActivityTest.open(0, 0).get();
        // The whole dictionary was copied and read: the running total of the longest length.
        File db = new File(game.getFilesDir(), "words.db");
        // Counts the rows of DICT2_EN in the copied database so they can be checked against what
        // the game read.
        long rows = DatabaseUtils.queryNumEntries(SQLiteDatabase.openDatabase(db.getPath(), null, 0), "DICT2_EN");
        assertEquals(rows, game.dictWords.size());
        assertEquals(rows, game.wordLengthCounts[10]);
        // No Roman numeral is offered as a word; MIX is a word.
        assertEquals("[MIX]", game.dictWords.stream().filter(word -> word.matches("M*(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})")).collect(Collectors.toList()).toString());
        for (int size = 5; size <= 10; size++) {
            for (int run = 0; run < 20; run++) {
                ArrayList<String> words = new ArrayList<>();
                // The level score is what GameHelper.calcLevelScore gives for the size and the run
                // number; the generator fills words with the words it placed.
                Cell[] cells = WordSearchGenerator.generateGrid(size, GameHelper.calcLevelScore(size, run), game.wordLengthCounts, game.dictWords, words);
                assertEquals(size * size, cells.length);
                for (Cell cell : cells) {
                    assertTrue(cell.letter.matches("[A-Z]"));
                }
                for (String word : words) {
                    assertTrue(game.dictWords.contains(word));
                    // Each placed word must be a dictionary word found on a straight line in the
                    // grid.
                    assertNotNull(word + " in grid", find(cells, size, word));
                }
            }
        }
    }
}
