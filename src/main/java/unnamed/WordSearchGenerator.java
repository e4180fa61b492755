/*
 * Builds a square word-search grid as a flat Cell array indexed y * boardSize + x, and offers
 * helpers that walk straight lines across it. generateGrid drives the build. placeWord lays one
 * random word, then collectLine and tryFitWord lay further words on lines that cross it. tryPlace
 * adds words on random lines until wordNum is reached or attempts run out, and blank spots then
 * get random letters. writeWords is shared by all placement steps as the list of words already on
 * the grid, and tryFitWord uses it to refuse duplicates. Each Cell's start field holds counters in
 * separate decimal places, which writeWord, incrementLine and markLine update.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import com.obdaren.ws.dataclass.bean.Cell;
import com.obdaren.ws.view.WordView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Pattern;

public class WordSearchGenerator {
    /**
     * Attempt budget for the phase of generateGrid that lays words across the first placed word;
     * every attempt uses one, whether it succeeds or not.
     */
    private static final int TRY_TIMES = 10;
    /**
     * Filler alphabet for grid spots that no word covers; randomLetter draws from it.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};

	/**
	 * Inclusive at both ends: inRange(5, 0, 5) is true.
	 */
	public static boolean inRange(int i, int min, int max) {
        return i >= min && i <= max;
    }

    /**
     * Snaps (x2, y2) onto one of the eight straight directions out of (x, y), choosing by the
     * slope dy/dx; the returned Cell has an empty letter. Slopes within 0.5 of flat snap to the
     * row and slopes steeper than 2 snap to the column. Slopes in between snap to a diagonal,
     * keeping x2 up to slope 1 and y2 above it. For example, (0,0) to (5,2) has slope 0.4 and
     * gives (5,0), while (0,0) to (5,3) has slope 0.6 and gives (5,5).
     */
    public static Cell projectCell(int x, int y, int x2, int y2) {
        // A shared row or column is already straight, and this check also keeps delta_x non-zero
        // for the division below.
        if (x == x2 || y == y2) {
            return new Cell(x2, y2, "");
        }

        int delta_y = y2 - y;
        int delta_x = x2 - x;
        float rate = (float) delta_y / delta_x;
        // An exact 45-degree slope already lies on a diagonal.
        if (Math.abs(rate) == 1) {
            return new Cell(x2, y2, "");
        } else if (rate > 0) {
            if (rate <= 0.5) {
                return new Cell(x2, y, "");
            } else if (rate > 0.5 && rate <= 1.0) {
                // Both branches give (x2, y + delta_x), since -(x - x2) equals delta_x: the
                // diagonal point in the same column.
                return x < x2 ? new Cell(x2, y + delta_x, "") : new Cell(x2,
                        y - (x - x2), "");
            } else if (rate > 1.0 && rate <= 2) {
                // Both branches give (x + delta_y, y2): the diagonal point on the same row.
                return x < x2 ? new Cell(x + delta_y, y2, "") : new Cell(x
                        - (y - y2), y2, "");
            } else {
                return new Cell(x, y2, "");
            }

        } else {
            if (rate < -2) {
                return new Cell(x, y2, "");
            } else if (rate >= -2 && rate < -1) {
                // Both branches give (x - delta_y, y2): the anti-diagonal point on the same row.
                return x < x2 ? new Cell(x + (y - y2), y2, "") : new Cell(x
                        - delta_y, y2, "");
            } else if (rate >= -1 && rate < -0.5) {
                // Both branches give (x2, y - delta_x): the anti-diagonal point in the same
                // column.
                return x < x2 ? new Cell(x2, y - delta_x, "") : new Cell(x2,
                        y + (x - x2), "");
            } else {
                return new Cell(x2, y, "");
            }
        }
    }

    /**
     * True when (i, j) lies on the boardSize square, with each index from 0 to boardSize - 1.
     */
    public static boolean inBounds(int i, int j, int boardSize) {
        return i >= 0 && i < boardSize && j >= 0 && j < boardSize;
    }

    /**
     * Tries to lay one more word on a random full line. Starting from a random direction it falls
     * through the cases in order, so method m tries directions m to 7 and stops at the first
     * success. It returns false only when direction 7 also fails. Each case merely picks a cell
     * that names the line, because collectLine reads the whole line through that cell.
     */
    public static boolean tryPlace(int boardSize, Cell[] blocks,
                                   int[] wordIndex, ArrayList<String> words,
                                   ArrayList<String> writeWords) {
        int method = GameHelper.randomIndex(8);
        // when no word fits, each case falls through to the next start position
        switch (method) {
            case 0: // \\
                // delta is the x - y offset of the chosen diagonal, since start_i - start_j equals
                // delta. A diagonal at offset d holds boardSize - |d| cells, so for delta between
                // -(boardSize - 3) and boardSize - 3 it has at least three cells. With boardSize
                // 10, delta -7 gives the cell (0, 7) on a 3-cell diagonal.
                int delta = GameHelper.randomIndex((boardSize << 1) - 5)
                        - (boardSize - 3);
                int start_j = Math.max(-delta, 0);
                int start_i = Math.max(0, delta);
                if (tryDirection(method, start_i, start_j, boardSize, blocks,
                        wordIndex, words, writeWords)) {
                    break;
                }
            case 1: // |
                // Columns and rows need only one random coordinate; the other is fixed because
                // collectLine reads the full column or row anyway.
                start_i = GameHelper.randomIndex(boardSize);
                start_j = 0;
                if (tryDirection(method, start_i, start_j, boardSize, blocks,
                        wordIndex, words, writeWords)) {
                    break;
                }
            case 2: // /
                delta = GameHelper.randomIndex((boardSize << 1) - 5)
                        - (boardSize - 3);
                start_j = Math.max(-delta, 0);
                // Picks the anti-diagonal with x + y equal to delta + 2 for delta of 0 or more, or
                // boardSize - 1 - delta for negative delta. This keeps the sum between 2 and 2 *
                // boardSize - 4, so the line again has at least three cells. With boardSize 10 and
                // delta -7 the cell is (9, 7), with sum 16 and 3 cells.
                start_i = delta < 0 ? boardSize - 1 : delta + 2;
                if (tryDirection(method, start_i, start_j, boardSize, blocks,
                        wordIndex, words, writeWords)) {
                    break;
                }
            case 3: // --
                start_i = boardSize - 1;
                start_j = GameHelper.randomIndex(boardSize);
                if (tryDirection(method, start_i, start_j, boardSize, blocks,
                        wordIndex, words, writeWords)) {
                    break;
                }
            case 4: // \\
                delta = GameHelper.randomIndex((boardSize << 1) - 5)
                        - (boardSize - 3);
                // Uses the same offset range as case 0, reached from the other end: the cell is
                // (boardSize - 1, 2 - delta) for delta up to 0, otherwise (delta + 1, boardSize -
                // 1), and both keep |x - y| at most boardSize - 3.
                start_i = delta <= 0 ? boardSize - 1 : delta + 1;
                start_j = delta <= 0 ? 2 - delta : boardSize - 1;
                if (tryDirection(method, start_i, start_j, boardSize, blocks,
                        wordIndex, words, writeWords)) {
                    break;
                }
            case 5: // |
                start_i = GameHelper.randomIndex(boardSize);
                start_j = boardSize - 1;
                if (tryDirection(method, start_i, start_j, boardSize, blocks,
                        wordIndex, words, writeWords)) {
                    break;
                }
            case 6: // /
                delta = GameHelper.randomIndex((boardSize << 1) - 5)
                        - (boardSize - 3);
                // For delta up to 0 the cell is (0, 2 - delta), with x + y from 2 to boardSize -
                // 1; otherwise it is (delta, boardSize - 1), with x + y from boardSize to 2 *
                // boardSize - 4.
                start_i = delta <= 0 ? 0 : delta;
                start_j = delta <= 0 ? 2 - delta : boardSize - 1;
                if (tryDirection(method, start_i, start_j, boardSize, blocks,
                        wordIndex, words, writeWords)) {
                    break;
                }
            case 7: // --
                start_i = 0;
                start_j = GameHelper.randomIndex(boardSize);
                if (!tryDirection(method, start_i, start_j, boardSize, blocks,
                        wordIndex, words, writeWords)) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Marks the cells from start to end as the current line after clearing earlier marks. Every
     * start value above 10000 first drops below it. Then each cell on the line with start below
     * 100 gains 10100, and one from 100 to 1099 gains 10000. A cell holding 1 becomes 10101; the
     * next call drops it to 101 and, if the cell is on the new line, raises it again to 10101.
     * Every element of blocks is dereferenced, and the ends must share a row, column or 45-degree
     * diagonal.
     */
    public static void markLine(Cell start, Cell end, int n, Cell[] blocks) {
        if (StringUtils.isEmpty(blocks)) {
            return;
        }

        for (Cell cell : blocks) {
            if (cell.start > 10000) {
                cell.start = cell.start % 10000;
            }
        }

        // x_mod and y_mod are the unit steps (-1, 0 or 1) from start toward end, and delta is the
        // number of steps: from (1, 4) to (4, 1) the walk visits (1,4), (2,3), (3,2) and (4,1).
        int x_mod = -Integer.compare(start.x, end.x);
        int y_mod = -Integer.compare(start.y, end.y);
        int delta = Math.max(Math.abs(start.x - end.x), Math.abs(start.y - end.y));
        for (int i = 0; i <= delta; i++) {
            if (blocks[(start.y + i * y_mod) * n + (start.x + i * x_mod)].start < 100) {
                blocks[(start.y + i * y_mod) * n + (start.x + i * x_mod)].start += 10100;
            } else if (blocks[(start.y + i * y_mod) * n + (start.x + i * x_mod)].start < 1100) {
                blocks[(start.y + i * y_mod) * n + (start.x + i * x_mod)].start += 10000;
            }
        }
    }

    /**
     * Picks one of the 26 filler letters through GameHelper.randomIndex.
     */
    public static String randomLetter() {
        return LETTERS[GameHelper.randomIndex(LETTERS.length)];
    }

    /**
     * wordNum selects the slice of words between two adjacent wordIndex entries. With wordIndex[4]
     * = 100 and wordIndex[5] = 140, wordNum 5 reads words.get(100 + randomIndex(39)).
     */
    public static String pickWord(int wordNum, int[] wordIndex,
                                  ArrayList<String> words) {
        return words.get(wordIndex[wordNum - 1]
                + GameHelper.randomIndex(wordIndex[wordNum]
                - wordIndex[wordNum - 1] - 1));
    }

    /**
     * Reverses the list in place by swapping mirrored pairs and returns that same list, so callers
     * holding it also see the new order: [a, b, c, d, e] becomes [e, d, c, b, a] with c untouched.
     * A list that StringUtils.isEmpty reports as empty gets a new empty list instead.
     */
    public static ArrayList<Cell> reverseCells(ArrayList<Cell> cells) {
        if (StringUtils.isEmpty(cells)) {
            return new ArrayList<>();
        }

        for (int i = 0; i < cells.size() / 2; i++) {
            Cell cell = cells.get(i);
            cells.set(i, cells.get(cells.size() - 1 - i));
            cells.set(cells.size() - 1 - i, cell);
        }
        return cells;
    }

    /**
     * Lays the first word on an empty grid, using pickWord with wordNum randNum + 5, a random
     * start cell and a random direction. It writes Cells straight into blocks and adds the word to
     * writeWords. When the word would run off the grid, the start is pulled back along the line so
     * the word ends at the edge. A diagonal case whose whole diagonal is shorter than the word
     * falls into the next straight case. The returned value is the direction actually used, which
     * generateGrid needs to find the word's first letter.
     */
    public static int placeWord(int boardSize, Cell[] blocks, int[] wordIndex,
                                ArrayList<String> words, ArrayList<String> writeWords) {
        int randNum = GameHelper.randomIndex(boardSize - 4);
        int method;
        String word = pickWord(randNum + 5, wordIndex, words);

        writeWords.add(word);
        // rand_index is a flat index, split into a column (modulo) and a row (division).
        int rand_index = GameHelper.randomIndex(blocks.length);
        method = GameHelper.randomIndex(8);
        int start_x = rand_index % boardSize;
        int start_y = rand_index / boardSize;
        int i;

        // a word too long for a diagonal falls through to the next straight direction
        switch (method) {
            case 0: // \\
                // delta is the length of the down-right diagonal through the start, and delta -
                // min(start_x, start_y) is the number of cells from the start to its lower-right
                // end. With boardSize 10, start (6, 4) and a 6-letter word, 4 cells remain, so d1
                // = 2 moves the start to (4, 2) and the word fills (4, 2) to (9, 7).
                int delta = boardSize - Math.abs(start_x - start_y);

                if (word.length() <= delta) {
                    if (word.length() <= delta
                            - Math.min(start_x, start_y)) {
                        for (i = 0; i < word.length(); i++) {
                            blocks[(start_y + i) * boardSize + start_x + i] = new Cell(start_x + i, start_y + i,
                                    word.substring(i, i + 1));
                        }
                    } else {
                        int d1 = word.length()
                                - (delta - Math.min(start_x, start_y));
                        for (i = 0; i < word.length(); i++) {
                            blocks[(start_y - d1 + i) * boardSize + (start_x - d1 + i)] = new Cell(start_x - d1 + i,
                                    start_y - d1 + i, word.substring(i, i + 1));
                        }
                    }
                    break;
                }

            case 1: // |
                // Writes downward; if fewer than word.length() rows remain, the word starts on row
                // boardSize - word.length() so that it ends on the last row.
                if (word.length() <= boardSize - start_y) {
                    for (i = 0; i < word.length(); i++) {
                        blocks[(start_y + i) * boardSize + start_x] = new Cell(start_x,
                                start_y + i, word.substring(i, i + 1));
                    }
                } else {
                    int d1 = boardSize - word.length();
                    for (i = 0; i < word.length(); i++) {
                        blocks[(d1 + i) * boardSize + start_x] = new Cell(start_x,
                                d1 + i, word.substring(i, i + 1));
                    }
                }
                return 1;
            case 2: // /
                // delta is the length of the anti-diagonal through the start, and d2 counts the
                // cells from the start down-left to its end: start_x + 1 when start_x + start_y <
                // boardSize, otherwise boardSize - start_y. With boardSize 8, start (2, 3) and a
                // 5-letter word, d2 is 3, so the start shifts 2 steps up-right and the word fills
                // (4, 1) down to (0, 5).
                delta = start_x + start_y < boardSize ? start_x + start_y + 1
                        : boardSize * 2 - start_x - start_y - 1;
                int d2 = start_x + start_y < boardSize ? start_x + 1
                        : boardSize - start_y;
                if (word.length() <= delta) {
                    if (word.length() <= d2) {
                        for (i = 0; i < word.length(); i++) {
                            blocks[(start_y + i) * boardSize + start_x - i] = new Cell(start_x - i, start_y + i,
                                    word.substring(i, i + 1));
                        }
                    } else {
                        d2 = word.length() - d2;
                        for (i = 0; i < word.length(); i++) {
                            blocks[(start_y - d2 + i) * boardSize
                                    + (start_x + d2 - i)] = new Cell(start_x + d2 - i,
                                    start_y - d2 + i, word.substring(i, i + 1));
                        }
                    }
                    break;
                }

            case 3: // -
                // Writes leftward; if fewer than word.length() columns lie to the left, the start
                // moves to column word.length() - 1 so the last letter lands in column 0.
                if (word.length() <= start_x + 1) {
                    for (i = 0; i < word.length(); i++) {
                        blocks[start_y * boardSize + start_x - i] = new Cell(start_x - i, start_y,
                                word.substring(i, i + 1));
                    }
                } else {
                    int d3 = word.length() - start_x - 1;
                    for (i = 0; i < word.length(); i++) {
                        blocks[start_y * boardSize + d3 + start_x - i] = new Cell(d3
                                + start_x - i, start_y, word.substring(i, i + 1));
                    }
                }
                return 3;

            case 4: // \\
                delta = boardSize - Math.abs(start_x - start_y);

                if (word.length() <= delta) {
                    // There is room for min(start_x, start_y) + 1 cells up-left; otherwise the
                    // start moves d1 steps down-right, so the word ends where the diagonal meets
                    // the top or left edge.
                    if (word.length() <= Math.min(start_x, start_y) + 1) {
                        for (i = 0; i < word.length(); i++) {
                            blocks[(start_y - i) * boardSize + start_x - i] = new Cell(start_x - i,
                                    start_y - i, word.substring(i, i + 1));
                        }
                    } else {
                        int d1 = word.length() - Math.min(start_x, start_y) - 1;
                        for (i = 0; i < word.length(); i++) {
                            blocks[(start_y + d1 - i) * boardSize + (start_x + d1 - i)] = new Cell(start_x + d1
                                    - i, start_y + d1 - i, word.substring(i, i + 1));
                        }
                    }
                    break;
                }
            case 5: // |
                // Upward version of case 1: a word too tall starts on row word.length() - 1 and
                // ends on row 0.
                if (word.length() <= start_y + 1) {
                    for (i = 0; i < word.length(); i++) {
                        blocks[(start_y - i) * boardSize + start_x] = new Cell(start_x,
                                start_y - i, word.substring(i, i + 1));
                    }
                } else {
                    int d1 = word.length() - start_y - 1;
                    for (i = 0; i < word.length(); i++) {
                        blocks[(start_y + d1 - i) * boardSize + start_x] = new Cell(start_x,
                                start_y + d1 - i, word.substring(i, i + 1));
                    }
                }
                return 5;
            case 6: // /
                delta = start_x + start_y < boardSize ? start_x + start_y + 1
                        : boardSize * 2 - start_x - start_y - 1;
                d2 = start_x + start_y < boardSize ? start_x + 1 : boardSize
                        - start_y;
                if (word.length() <= delta) {
                    // d2 counts the cells from the start down-left, so delta - d2 + 1 counts those
                    // from the start up-right to the diagonal's end; a longer word starts dx steps
                    // down-left so that it ends there.
                    if (word.length() <= delta - d2 + 1) {
                        for (i = 0; i < word.length(); i++) {
                            blocks[(start_y - i) * boardSize + start_x + i] = new Cell(start_x + i, start_y - i,
                                    word.substring(i, i + 1));
                        }
                    } else {
                        int dx = word.length() - (delta - d2 + 1);
                        for (i = 0; i < word.length(); i++) {
                            blocks[(start_y + dx - i) * boardSize + start_x - dx + i] = new Cell(start_x - dx + i,
                                    start_y + dx - i, word.substring(i, i + 1));
                        }
                    }
                    break;
                }

            case 7: // -
                // Writes rightward; a word too long starts at column boardSize - word.length() and
                // ends on the last column.
                if (word.length() <= boardSize - start_x) {
                    for (i = 0; i < word.length(); i++) {
                        blocks[start_y * boardSize + start_x + i] = new Cell(start_x + i, start_y,
                                word.substring(i, i + 1));
                    }
                } else {
                    int d1 = boardSize - word.length();
                    for (i = 0; i < word.length(); i++) {
                        blocks[start_y * boardSize + d1 + i] = new Cell(d1 + i, start_y
                                , word.substring(i, i + 1));
                    }
                }
                return 7;

        }
        // Reached only from cases 0, 2, 4 and 6 when their word fit, so method is still the
        // diagonal that was written.
        return method;
    }

    /**
     * Adds 10 to start on every cell from start to end, stepping as in markLine, so a cell holding
     * 1 becomes 11. Cells on the line must be non-null, and the ends must share a row, column or
     * diagonal.
     */
    public static void incrementLine(Cell start, Cell end, int n, Cell[] blocks) {
        int x_mod = -Integer.compare(start.x, end.x);
        int y_mod = -Integer.compare(start.y, end.y);
        int delta = Math.max(Math.abs(start.x - end.x), Math.abs(start.y - end.y));
        for (int i = 0; i <= delta; i++) {
            blocks[(start.y + i * y_mod) * n + (start.x + i
                    * x_mod)].start += 0x0000000a;
        }
    }

    /**
     * Returns every cell of the full line through o in the given direction, ordered from one end
     * to the other, so o's place on the line does not matter. Empty spots appear as new blank
     * Cells that are not stored in blocks, so the size equals the line length. The orders are: 0
     * top-left end down-right, 1 top to bottom, 2 top-right end down-left, 3 right to left, 4
     * bottom-right end up-left, 5 bottom to top, 6 bottom-left end up-right, 7 left to right. Any
     * other method gives an empty list.
     */
    public static ArrayList<Cell> collectLine(int method, Cell o,
                                              int boardSize, Cell[] blocks) {
        ArrayList<Cell> lines = new ArrayList<>();
        int x = o.x;
        int y = o.y;
        int delta;
        // a line shorter than 3 cells falls through to the next direction
        switch (method) {
            case 0: // \\
                // delta is the step back from o to the diagonal's top-left end, and width is the
                // diagonal's length: at boardSize 10, o = (6, 4) gives start (2, 0) and 8 cells.
                delta = Math.min(x, y);
                int width = boardSize - Math.abs(x - y);
                for (int i = 0; i < width; i++) {
                    Cell temp = blocks[(y - delta + i) * boardSize
                            + (x - delta + i)];
                    if (StringUtils.isNotNull(temp)) {
                        lines.add(temp);
                    } else {
                        lines.add(new Cell(x - delta + i, y - delta + i, ""));
                    }
                }
                // Only diagonals can be this short, since rows and columns hold boardSize cells.
                if (lines.size() >= 3) {
                    break;
                }
            case 1: // |
                width = boardSize;

                // Clearing drops whatever a too-short diagonal left in the list.
                lines.clear();
                for (int i = 0; i < width; i++) {
                    Cell temp = blocks[(i) * boardSize + (x)];
                    if (StringUtils.isNotNull(temp)) {
                        lines.add(temp);
                    } else {
                        lines.add(new Cell(x, i, ""));
                    }
                }
                if (lines.size() >= 3) {
                    break;
                }
            case 2: // ///
                lines.clear();
                // delta is the anti-diagonal's length, and width ends up as the steps from o
                // up-right to its top-right end: y when x + y < boardSize, else boardSize - x - 1.
                // At boardSize 10, o = (2, 3) gives length 6 and start (5, 0).
                delta = x + y < boardSize ? x + y + 1
                        : boardSize * 2 - x - y - 1;
                width = x + y < boardSize ? x + 1 : boardSize - y;
                width = delta - width;
                for (int i = 0; i < delta; i++) {
                    Cell temp = blocks[(y - width + i) * boardSize
                            + (x + width - i)];

                    if (StringUtils.isNotNull(temp)) {
                        lines.add(temp);
                    } else {
                        lines.add(new Cell(x + width - i, y - width + i, ""));
                    }
                }
                if (lines.size() >= 3) {
                    break;
                }
            case 3: // --
                width = boardSize;

                lines.clear();
                for (int i = 0; i < width; i++) {
                    Cell temp = blocks[y * boardSize + width - i - 1];
                    if (StringUtils.isNotNull(temp)) {
                        lines.add(temp);
                    } else {
                        lines.add(new Cell(width - i - 1, y, ""));
                    }
                }
                if (lines.size() >= 3) {
                    break;
                }
            case 4: // \\
                lines.clear();
                // width is the number of steps from o down-right to the bottom-right end; at
                // boardSize 10, o = (6, 4) gives length 8, width 3 and start (9, 7).
                delta = boardSize - Math.abs(x - y);
                width = delta - Math.min(x, y) - 1;

                for (int i = 0; i < delta; i++) {
                    Cell temp = blocks[(y + width - i) * boardSize
                            + (x + width - i)];

                    if (StringUtils.isNotNull(temp)) {
                        lines.add(temp);
                    } else {
                        lines.add(new Cell(x + width - i, y + width - i, ""));
                    }
                }
                if (lines.size() >= 3) {
                    break;
                }
            case 5: // |
                width = boardSize;

                lines.clear();
                for (int i = 0; i < width; i++) {
                    Cell temp = blocks[(width - i - 1) * boardSize
                            + (x)];
                    if (StringUtils.isNotNull(temp)) {
                        lines.add(temp);
                    } else {
                        lines.add(new Cell(x, width - i - 1, ""));
                    }
                }
                if (lines.size() >= 3) {
                    break;
                }
            case 6: // ///
                lines.clear();
                delta = x + y < boardSize ? x + y + 1
                        : boardSize * 2 - x - y - 1;
                // width is the number of steps from o down-left to the bottom-left end: x when x +
                // y < boardSize, else boardSize - y - 1. At boardSize 10, o = (2, 3) starts from
                // (0, 5).
                width = x + y < boardSize ? x : boardSize - y - 1;

                for (int i = 0; i < delta; i++) {
                    Cell temp = blocks[(y + width - i) * boardSize
                            + (x - width + i)];

                    if (StringUtils.isNotNull(temp)) {
                        lines.add(temp);
                    } else {
                        lines.add(new Cell(x - width + i, y + width - i, ""));
                    }
                }
                if (lines.size() >= 3) {
                    break;
                }
            case 7: // --
                width = boardSize;

                lines.clear();
                for (int i = 0; i < width; i++) {
                    Cell temp = blocks[y * boardSize + (i)];
                    if (StringUtils.isNotNull(temp)) {
                        lines.add(temp);
                    } else {
                        lines.add(new Cell(i, y, ""));
                    }
                }
                break;

            default:
                break;
        }
        return lines;
    }

    /**
     * Finds a word that can lie on the line without clashing with letters already there, by
     * turning the line into a regular expression. Each placed letter is preceded by an exact gap
     * of blanks, except that the leading gap and the trailing gap are upper bounds. The line _ _ A
     * _ B _ becomes .{0,2}A.{1}B.{0,1}, so APB, XAPB and XYAPBZ fit but AB does not. Returns an
     * empty string when no candidate matches.
     */
    public static String findMatchingWord(ArrayList<Cell> cellArray,
                                          int[] wordIndex, ArrayList<String> words) {
        String result = "";
        String regex = "";
        boolean space = false;
        int spaceCnt = 0;
        int i;
        for (i = 0; i < cellArray.size(); i++) {
            if (StringUtils.isEmpty(cellArray.get(i).letter)) {
                spaceCnt++;
            }
            else {
                // space turns true after the first letter, which makes every later gap exact
                // (.{k}) instead of a range (.{0,k}).
                regex += ".{" + (space ? "" : "0,") + spaceCnt + "}"
                        + cellArray.get(i).letter;
                spaceCnt = 0;
                space = true;
            }

            // A trailing run of blanks becomes an optional tail; an all-blank line of 6 cells
            // yields just .{0,6}.
            if (i == cellArray.size() - 1 && spaceCnt > 0) {
                regex += ".{0," + spaceCnt + "}";
            }
        }

        Pattern pattern = Pattern.compile(regex);
        // spaceCnt is reused to count blanks at both ends. The backward loop stops before index 0,
        // so on the example line it counts 2 leading blanks and 1 trailing blank, giving a letter
        // span of 6 - 3 = 3.
        spaceCnt = 0;
        for (i = 0; i < cellArray.size(); i++) {
            if (!StringUtils.isEmpty(cellArray.get(i).letter))
                break;
            else
                spaceCnt++;
        }

        for (i = cellArray.size() - 1; i > 0; i--) {
            if (!StringUtils.isEmpty(cellArray.get(i).letter))
                break;
            else
                spaceCnt++;
        }

        // Candidates run from wordIndex[span - 1] to wordIndex[size] - 1, where span is the
        // distance from the first to the last placed letter and size is the line length. Math.max
        // keeps the index at 0 or more when the blank counts exceed the line, as on an all-blank
        // line.
        int minIndex = wordIndex[Math.max(cellArray.size() - spaceCnt - 1, 0)];
        int maxIndex = wordIndex[cellArray.size()] - 1;

        // The scan starts at a random point, goes forward, and then goes backward from that point
        // down to minIndex + 1, returning the first match on either side.
        int randIndex = GameHelper
                .randomIndex(maxIndex - minIndex)
                + minIndex;

        for (i = randIndex; i < maxIndex; i++) {
            if (pattern.matcher(words.get(i)).matches()) {
                result = words.get(i);
                break;
            }
        }
        if (StringUtils.isEmpty(result)) {
            for (i = randIndex; i > minIndex; i--) {
                if (pattern.matcher(words.get(i)).matches()) {
                    result = words.get(i);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Lays one new word on the line. If no word fits in the line's order, the list is reversed in
     * place and searched again, so a word may read the opposite way. A word already in writeWords
     * is refused; otherwise writeWord places it, and only then is it added. Returns true only when
     * a word was written.
     */
    public static boolean tryFitWord(ArrayList<Cell> cellArray, int boardSize,
                                     Cell[] blocks, int[] wordIndex, ArrayList<String> words,
                                     ArrayList<String> writeWords) {
        String word = findMatchingWord(cellArray, wordIndex, words);
        if (StringUtils.isEmpty(word)) {
            cellArray = reverseCells(cellArray);
            word = findMatchingWord(cellArray, wordIndex, words);
        }
        if (StringUtils.isNotEmpty(word) && !writeWords.contains(word)) {
            if (writeWord(word, cellArray, boardSize, blocks)) {
                writeWords.add(word);
            } else {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Slides the word along the line at offsets j from 0 to size - length. It writes at the first
     * offset whose window holds at least one placed letter, all of which match. flag enters each
     * window false and is set only by a comparison, so an all-blank window is passed over. On _ _
     * A _ B _ the word XAPB is rejected at j = 0, where P faces A, and written at j = 1.
     */
    public static boolean writeWord(String word, ArrayList<Cell> cellArray,
                                    int boardSize, Cell[] blocks) {
        int j;
        boolean flag = false;
        for (j = 0; j <= cellArray.size() - word.length(); j++) {
            for (int i = 0; i < word.length(); i++) {
                if (StringUtils.isNotEmpty(cellArray.get(i + j).letter)) {
                    flag = word.substring(i, i + 1)
                            .equals(cellArray.get(i + j).letter);
                } else {
                    continue;
                }
                if (!flag) {
                    break;
                }
            }
            if (flag) {
                // Only blank spots get new Cells, so letters already on the grid are shared. The
                // word's first cell gets start + 1 and, through Cell.putEnd, the line entry at the
                // word's last position.
                for (int i = 0; i < word.length(); i++) {
                    if (StringUtils.isEmpty(cellArray.get(i + j).letter)) {
                        blocks[cellArray.get(i + j).y * boardSize + cellArray.get(i
                                + j).x] = new Cell(cellArray
                                .get(i + j).x, cellArray.get(i + j).y, word.substring(i,
                                i + 1));
                    }
                    if (i == 0) {
                        blocks[cellArray.get(i + j).y * boardSize + cellArray.get(i
                                + j).x].start += 1;
                        Cell.putEnd(blocks[cellArray.get(i + j).y * boardSize + cellArray
                                .get(i + j).x], cellArray.get(word.length() + j - 1));
                    }
                }

                return true;
            }
        }
        return false;
    }

    /**
     * Concatenates the letters along the line from start to end, stepping as in markLine. Flat
     * indices outside the array and null cells are skipped, and an empty array gives an empty
     * string. With C, A and T on (0,0), (1,1) and (2,2), the ends (0,0) and (2,2) give CAT, and
     * the reversed ends give TAC.
     */
    public static String pathLetters(Cell start, Cell end, int n, Cell[] cells) {
        if (StringUtils.isEmpty(cells)) {
            return "";
        }

        String result = "";
        int x_mod = -Integer.compare(start.x, end.x);
        int y_mod = -Integer.compare(start.y, end.y);
        int delta = Math.max(Math.abs(start.x - end.x), Math.abs(start.y - end.y));
        for (int i = 0; i <= delta; i++) {
            int index = (start.y + i * y_mod) * n + (start.x + i * x_mod);
            if (index >= 0 && index < cells.length) {
                if (StringUtils.isNotNull(cells[index]))
                    result += cells[index].letter;
            }
        }
        return result;
    }


    /**
     * Reads the full line in direction method through (start_i, start_j) and tries to fit a new
     * word on it. The line is found from the Cell stored there or, via StringUtils.orDefault, a
     * blank one at the same spot; collectLine uses only its x and y.
     */
    public static boolean tryDirection(int method, int start_i, int start_j,
                                       int boardSize, Cell[] blocks, int[] wordIndex, ArrayList<String> words,
                                       ArrayList<String> writeWords) {
        Cell cell = StringUtils.orDefault(blocks[start_j
                * boardSize + start_i], new Cell(start_i, start_j, ""));

        ArrayList<Cell> cellArray = collectLine(method,
                cell, boardSize, blocks);

        return tryFitWord(cellArray, boardSize, blocks, wordIndex, words,
                writeWords);
	}

    /**
     * Builds a fresh grid and refills writeWords with the words placed on it, sorted by first
     * letter; the returned array has no null entries. The steps run in order: the first word,
     * words crossing it, words on random lines, then filler letters. wordNum limits only the
     * random-line phase, so the count can stay below it when attempts run out or exceed it when
     * the crossing phase already placed more.
     */
    public static Cell[] generateGrid(int boardSize, int wordNum, int[] wordIndex, ArrayList<String> words, ArrayList<String> writeWords) {
        Cell[] blocks = new Cell[boardSize * boardSize];
        ArrayList<Cell> rand_array = new ArrayList<>();
        writeWords.clear();
        int method = placeWord(boardSize, blocks, wordIndex, words, writeWords);
        // Right after placeWord, the only non-null blocks are the first word's letters, collected
        // here in row-major order.
        for (Cell block : blocks) {
            if (StringUtils.isNotNull(block)) {
                rand_array.add(block);
            }
        }
        // Directions 3 to 6 write toward lower rows, or toward lower columns along a row, so
        // row-major order puts the word's first letter last; directions 0, 1, 2 and 7 put it
        // first. The first letter's cell gets start + 1 and its end cell, as writeWord does for
        // later words.
        if (method >= 3 && method <= 6) {
            rand_array.get(rand_array.size() - 1).start += 0x00000001;
            Cell.putEnd(rand_array.get(rand_array.size() - 1), rand_array.get(0));
        } else {
            rand_array.get(0).start += 0x00000001;
            Cell.putEnd(rand_array.get(0), rand_array.get(rand_array.size() - 1));
        }

        // At least three crossing words are sought, within at most TRY_TIMES attempts in total.
        int wordCount = GameHelper.randomIndex(rand_array.size());
        wordCount = Math.max(wordCount, 3);
        int tryTimes = TRY_TIMES;
        while (wordCount > 0 && tryTimes-- > 0) {
            // Each attempt starts from a letter of the first word, so the line it reads crosses
            // that word.
            Cell cell = rand_array.get(GameHelper.randomIndex(rand_array
                    .size()));
            int lineMethod = GameHelper.randomIndex(8);
            // avoid the axis of the first placed word
            if ((lineMethod % 4) == (method % 4)) {
                lineMethod++;
            }

            ArrayList<Cell> cellArray = collectLine(lineMethod,
                    cell, boardSize, blocks);

            if (tryFitWord(cellArray, boardSize, blocks, wordIndex, words,
                    writeWords)) {
                wordCount--;
            }
        }
        Logger.debug(WordView.TAG, "tryTimes:" + (TRY_TIMES - tryTimes) + " --->"
                + writeWords.toString() + " (" + writeWords.size() + ")");

        // This phase gets 3 * boardSize tryPlace calls and stops early once writeWords holds
        // wordNum words; a failed call changes neither blocks nor writeWords.
        tryTimes = boardSize * 3;
        while (tryTimes-- > 0 && ((writeWords.size() < wordNum))) {
            tryPlace(boardSize, blocks, wordIndex, words, writeWords);
        }
        Logger.debug(WordView.TAG, "tryTimes:" + (boardSize * 3 - tryTimes) + " ===>"
                + writeWords.toString() + " (" + writeWords.size() + ")");
        // Fills every spot still empty with a filler letter; i is the row and j the column.
        for (int i = 0; i < boardSize; i++) {
            for (int j = 0; j < boardSize; j++) {
                if (StringUtils.isNull(blocks[i * boardSize + j])) {
                    blocks[i * boardSize + j] = new Cell(j, i,
                            randomLetter());
                }
            }
        }
        // Collections.sort is stable, so words sharing a first letter keep their placement order.
        Collections.sort(writeWords, new FirstCharComparator());
        return blocks;
    }

    /**
     * Returns the top gap that centres a capital letter's height in wh pixels, measured from the
     * bounds of "H" written into tempRect. A 60-pixel cell and a 20-pixel glyph give 20, and
     * integer division drops any half pixel.
     */
    public static int centerTextOffset(Paint paint, Rect tempRect, int wh) {
        paint.getTextBounds("H", 0, 1, tempRect);
        return (wh - tempRect.height()) / 2;
    }


    /**
     * Orders strings from shortest to longest; strings of equal length compare as equal.
     */
    public static class LengthComparator implements Comparator<String> {

        @Override
        public int compare(String left, String right) {
            return left.length() - right.length();
        }
    }

    /**
     * Orders by the code of the first character only, so "APE" and "ANT" compare as equal;
     * generateGrid uses it to sort writeWords.
     */
    public static class FirstCharComparator implements Comparator<String> {

        @Override
        public int compare(String left, String right) {
            return left.charAt(0) - right.charAt(0);
        }
    }

}
