/*
 * Draws a square word-search letter grid and turns finger drags into word guesses reported to the
 * hosting activity. Each Cell's start value also holds display state: its ones digit gives how
 * many entries the cell adds to unusedCells, a tens digit of 1 or more selects the swept
 * background and repeat icons, and values of 100 and above drive a glow that onDraw steps by 100
 * per frame. setPuzzle supplies cells, words and grid size, and onSizeChanged computes the layout
 * and loads the cell bitmaps that onDraw draws. A press picks a start cell, a move projects an end
 * cell and reads its letters, and a release stores a found word as a colored Path.
 */
package com.obdaren.ws.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obdaren.ws.activity.GameLevelActivity;
import com.obdaren.ws.activity.GameRankActivity;
import com.obdaren.ws.dataclass.bean.Cell;
import com.obdaren.ws.dataclass.bean.Path;
import com.rumtel.word.search.puzzle.children.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AnimUtil;
import unnamed.BitmapLoader;
import unnamed.GameHelper;
import unnamed.Preferences;
import unnamed.ScreenUtil;
import unnamed.StringUtils;
import unnamed.WordSearchGenerator;

public class WordView extends View {
    public static final String TAG = "WordView";
    public Activity activity;
    public Paint pathPaint;
    /**
     * Grid side length in cells; updateLayout leaves the layout unchanged while this is below 5.
     */
    public int gridCount = 5;
    public int cellSize;
    public int gridPixels;
    public ArrayList<String> words = new ArrayList<>();
    public Cell[] cells;
    public Paint pathLinePaint;
    public int viewSize;
    public float strokeWidth;
    public Rect boundsRect = new Rect();
    public Paint fadePaint;
    public Paint textPaint;
    /**
     * Hundreds digit is the highlight phase (1 grows the text, 2 shrinks it) and the remainder
     * counts frames within that phase.
     */
    public int animCounter = 100;
    public Cell pressedCell;
    public Cell startCell = new Cell(-1, -1,"");
    public Cell endCell = new Cell(-1, -1,"");
    public Cell pathStartCell = new Cell(-1, -1,"");
    public Cell pathEndCell = new Cell(-1, -1,"");
    public Paint highlightPaint;
    /**
     * Keyed by found word, so each word is stored once; isComplete compares this map's size with
     * words.
     */
    public HashMap<String, Path> paths = new HashMap<>();
    /**
     * One-shot flag: when set, the next setPuzzle keeps the existing paths and clears the flag.
     */
    public boolean keepPaths = false;
    public String currentWord = "";
    /**
     * Holds a cell once for each unit of its start ones digit; finding a word removes one entry
     * matching the word's first letter and start position.
     */
    public ArrayList<Cell> unusedCells = new ArrayList<>();
    /**
     * Last grid position seen during a move, so the move sound plays once per newly entered cell
     * rather than on every event.
     */
    public Cell lastCell = new Cell(-1, -1,"");
    /**
     * Index 0 is the plain cell, 1 the swept cell, 2 the cell drawn during a glow and 3 the
     * enlarged glow drawn with fadePaint; simple mode loads only index 0.
     */
    public Bitmap[] cellBitmaps = new Bitmap[4];
    public Bitmap[] iconBitmaps = new Bitmap[4];
    public int offsetX;
    public int offsetY;
    public Rect tempRect = new Rect();
    public int iconSize;
    public int glowSize;
    public boolean simpleMode = false;
    public int textBaseline;
    /**
     * One entry is picked at random for each found word's line color.
     */
    public static final String[] highlightColors = new String[]{"#5DF5FF00", "#43FF8900", "#43FF0014", "#5000BAFF", "#50D800FF", "#5D76FF00"};
    /**
     * Message 1000 only triggers a redraw; onDraw posts it with a 20 ms delay to step glow
     * animations frame by frame.
     */
    public Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 1000:
                WordView.this.invalidate();
                break;
        }

        return false;
    });

    public WordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        setFocusable(true);
        simpleMode = "simple".equals(Preferences.get("key_ui_mode", "simple"));
        pathPaint = new Paint();
        pathPaint.setARGB(160, 130, 130, 227);
        pathLinePaint = new Paint();
        pathLinePaint.setStrokeCap(Paint.Cap.ROUND);
        fadePaint = new Paint();
        fadePaint.setAlpha(25);
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#ff673EB4"));
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        highlightPaint = new Paint(textPaint);
        highlightPaint.setColor(Color.parseColor("#2bff1e"));
        iconBitmaps[0] = BitmapLoader.decode(R.drawable.repeat_2);
        iconBitmaps[1] = BitmapLoader.decode(R.drawable.repeat_3);
        iconBitmaps[2] = BitmapLoader.decode(R.drawable.repeat_4);
        iconBitmaps[3] = BitmapLoader.decode(R.drawable.repeat_5);
    }

    public void updateLayout() {
        if (gridCount < 5) {
            return;
        }
        // With viewSize 1080 and gridCount 10: cellSize 105, gridPixels 1050, offsets 15, text
        // size 60, glowSize 60, iconSize max(26, 40) = 40.
        cellSize = (viewSize - 30) / gridCount;
        gridPixels = cellSize * gridCount;
        // Both offsets are always equal, which lets onDraw use offsetX for vertical positions too.
        offsetY = offsetX = (viewSize - gridPixels) / 2;
        boundsRect.set(0, 0, viewSize, viewSize);
        strokeWidth = cellSize / 2.0F;
        pathPaint.setStrokeWidth(strokeWidth);
        pathLinePaint.setStrokeWidth(strokeWidth);
        textPaint.setTextSize(160 - gridCount * 10);
        glowSize = 120 - gridCount * 6;
        iconSize = Math.max(cellSize / 4, 40);
        // Computed once per layout for textPaint; the pressed-cell highlight recomputes its own
        // offset each frame because its text size changes.
        textBaseline = WordSearchGenerator.centerTextOffset(textPaint,tempRect,cellSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int y = 0; y < gridCount; ++y) {
            for (int x = 0; x < gridCount; ++x) {
                // With no cells yet, every position counts as start 0 so the empty grid still
                // shows plain backgrounds.
                int start = cells != null ? cells[y * gridCount + x].start : 0;
                if (simpleMode) {
                    tempRect.set(cellX(x), cellY(y), cellX(x + 1), cellY(y + 1));
                    canvas.drawBitmap(cellBitmaps[0], null, tempRect, null);
                } else if (start < 100) {
                    tempRect.set(cellX(x), cellY(y), cellX(x + 1), cellY(y + 1));
                    canvas.drawBitmap(start >= 10 ? cellBitmaps[1] : cellBitmaps[0], null, tempRect, null);
                }
                if (!simpleMode) {
                    // Icons appear only for tens digits 2 to 9, so a cell needs start of at least
                    // 20.
                    if (cells != null && WordSearchGenerator.inRange(cells[y * gridCount + x].start, 20, 90)) {
                        tempRect.set(cellX(x + 1) - iconSize, cellY(y), cellX(x + 1), cellY(y) + iconSize);
                        // The icon index is start / 10 - 2, so start 20 to 29 selects
                        // iconBitmaps[0] and 50 and up select iconBitmaps[3].
                        canvas.drawBitmap(iconBitmaps[Math.min(cells[y * gridCount + x].start / 10 - 2, 3)], null, tempRect, null);
                    }
                }
            }
        }
        if (!simpleMode) {
            // Sweep glow: values below 1100 step down by 100, values above 10000 step up until 11000
            for (int y = 0; y < gridCount; ++y) {
                for (int x = 0; x < gridCount; ++x) {
                    int start = cells != null ? cells[y * gridCount + x].start : 0;
                    // Example: a released cell at 1005 draws alpha 255, then 905, 805 and so on
                    // down to 5, where it leaves this pass and keeps its ones digit.
                    if (start >= 100) {
                        if (start < 1100) {
                            // Alpha is 25.5 per hundred: start 10500 gives 500 / 100 = 5, so alpha
                            // 127.
                            fadePaint.setAlpha((int) (25.5D * (cells[y * gridCount + x].start % 10000 / 100)));
                            tempRect.set(cellX(x) - glowSize, cellY(y) - glowSize / 4, cellX(x + 1) + glowSize, cellY(y + 1) + glowSize);
                            canvas.drawBitmap(cellBitmaps[3], null, tempRect, fadePaint);
                            tempRect.set(cellX(x), cellY(y), cellX(x + 1), cellY(y + 1));
                            canvas.drawBitmap(cellBitmaps[2], null, tempRect, null);
                            if (start >= 100) {
                                cells[y * gridCount + x].start -= 100;
                                // Each glowing cell requests another frame; the handler coalesces
                                // nothing, so several cells post several messages.
                                handler.sendEmptyMessageDelayed(1000, 20L);
                            }
                        } else if (start > 10000) {
                            fadePaint.setAlpha((int) (25.5D * (cells[y * gridCount + x].start % 10000 / 100)));
                            tempRect.set(cellX(x) - glowSize, cellY(y) - glowSize / 4, cellX(x + 1) + glowSize, cellY(y + 1) + glowSize);
                            canvas.drawBitmap(cellBitmaps[3], null, tempRect, fadePaint);
                            tempRect.set(cellX(x), cellY(y), cellX(x + 1), cellY(y + 1));
                            canvas.drawBitmap(cellBitmaps[2], null, tempRect, null);
                            if (start < 11000) {
                                cells[y * gridCount + x].start += 100;
                                handler.sendEmptyMessageDelayed(1000, 20L);
                            }
                        }
                    }
                }
            }
        }
        // Letters are drawn after all backgrounds and glows so they stay on top.
        if (StringUtils.isNotEmpty(cells)) {
            for (int y = 0; y < gridCount; y++) {
                for (int x = 0; x < gridCount; x++) {
                    Cell cell = cells[y * gridCount + x];
                    textPaint.setColor(Color.parseColor("#ff673EB4"));
                    if (!simpleMode) {
                        // Glowing-up cells get brown text, swept cells below 100 get green, and
                        // all others keep the default purple set just above.
                        if (cell.start > 10000) {
                            textPaint.setColor(Color.parseColor("#ff7C503A"));
                        } else if (cell.start / 10 > 0) {
                            if (cell.start < 100) {
                                textPaint.setColor(Color.parseColor("#ff227A00"));
                            }
                        }
                    }
                    int midPos = (cellSize - (int) textPaint.measureText(cell.letter)) / 2;
                    // The pressed cell's letter is drawn later with highlightPaint, so it is
                    // skipped here to avoid drawing it twice.
                    if (!cell.equalPos(pressedCell)) {
                        canvas.drawText(cell.letter, midPos + cellX(cell.x), cellY(cell.y + 1) - textBaseline, textPaint);
                    }
                }
            }
        }
        if (pressedCell != null) {
            // Trace: from 100 the counter climbs to 130 while growing the text for 31 frames,
            // jumps to 230, falls to 200 while shrinking for 31 frames, then returns to 100, so
            // the size pulses and returns to where it started.
            if (animCounter / 100 == 1) {
                if (animCounter % 100 < 30) {
                    animCounter++;
                } else {
                    animCounter = animCounter + 100;
                }
                highlightPaint.setTextSize(highlightPaint.getTextSize() + 4.0F - gridCount / 5.0F);
            } else if (animCounter / 100 == 2) {
                if (animCounter % 100 > 0) {
                    animCounter--;
                } else {
                    animCounter = animCounter - 100;
                }
                highlightPaint.setTextSize(highlightPaint.getTextSize() - (4.0F - gridCount / 5.0F));
            }
            int midPos = (cellSize - (int) highlightPaint.measureText(pressedCell.letter)) / 2;
            canvas.drawText(pressedCell.letter, midPos + cellX(pressedCell.x), cellY(pressedCell.y + 1) - WordSearchGenerator.centerTextOffset(highlightPaint,tempRect,cellSize), highlightPaint);
            // Keeps redrawing every frame while a cell is pressed so the pulse never stops.
            invalidate();
        }
        if (simpleMode) {
            // A drag with a distinct end cell draws a rounded line between cell centers; a press
            // with no distinct end draws a dot on the start cell.
            if (startCell.x >= 0 && endCell.x >= 0 && !startCell.equalPos(endCell)) {
                pathPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(offsetX + (startCell.x + 0.5F) * cellSize, (startCell.y + 0.5F) * cellSize + offsetX,
                        offsetX + (endCell.x + 0.5F) * cellSize, offsetX + (endCell.y + 0.5F) * cellSize, pathPaint);
            } else if (startCell.x >= 0) {
                pathPaint.setStrokeCap(Paint.Cap.SQUARE);
                canvas.drawCircle(offsetX + (startCell.x + 0.5F) * cellSize, offsetY + (startCell.y + 0.5F) * cellSize, strokeWidth / 2.0F, pathPaint);
            }

            // Iteration is synchronized on the view so other code locking the view cannot change
            // paths mid-draw.
            if (StringUtils.isNotEmpty(paths)) {
                synchronized (this) {
                    for (Path path : paths.values()) {
                        pathLinePaint.setColor(path.color);
                        canvas.drawLine(offsetX + (path.from.x + 0.5F) * cellSize, offsetX + (path.from.y + 0.5F) * cellSize,
                                offsetX + (path.to.x + 0.5F) * cellSize, offsetX + (path.to.y + 0.5F) * cellSize, pathLinePaint);
                    }
                }
            }
        }
    }

    public final int cellX(int cellX) {
        return offsetX + cellX * cellSize;
    }

    public final int cellY(int cellY) {
        return offsetY + (cellY * cellSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to the width so the grid is always square.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layout and bitmaps depend on the final width, so they are rebuilt on every size change.
        viewSize = w;
        updateLayout();
        if (simpleMode) {
            cellBitmaps[0] = AnimUtil.loadBitmap(100, 0, R.drawable.bg_normal_s);
        } else {
            cellBitmaps[0] = AnimUtil.loadBitmap(100, 0, R.drawable.bg_normal);
            cellBitmaps[1] = AnimUtil.loadBitmap(100, 0, R.drawable.bg_sweeped);
            cellBitmaps[2] = AnimUtil.loadBitmap(100, 0, R.drawable.bg_sweeping);
            cellBitmaps[3] = AnimUtil.loadBitmap(180, 0, R.drawable.bg_sweeping_bg);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches can arrive before layout; the cell size is then estimated from the screen width
        // when the view is still tiny, and the event is swallowed if it is still 0.
        if (cellSize == 0) {
            if (viewSize <= 100) {
                cellSize = (ScreenUtil.getScreenWidth() - 30) / gridCount;
            } else {
                cellSize = (viewSize - 30) / gridCount;
            }
            if (cellSize == 0) {
                return true;
            }
        }
        Cell projEndCell;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch coordinates map to grid indices by subtracting the grid offset and
                // dividing by cell size.
                int pressedX = ((int) ev.getX() - offsetX) / cellSize;
                int pressedY = ((int) ev.getY() - offsetY) / cellSize;
                if (WordSearchGenerator.inBounds(pressedX, pressedY, gridCount)) {
                    startCell.x = pressedX;
                    startCell.y = pressedY;
                    // Marking a line from the start cell to itself highlights just the pressed
                    // cell.
                    WordSearchGenerator.markLine(startCell,startCell,gridCount,cells);
                    invalidate();
                    GameHelper.playSound(R.raw.word_down, 1.0F);
                }
                // A new press clears any highlighted letter and restarts its pulse phase.
                pressedCell = null;
                animCounter = 100;
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = ((int) ev.getX() - offsetX) / cellSize;
                int currentY = ((int) ev.getY() - offsetY) / cellSize;
                if (WordSearchGenerator.inBounds(startCell.x, startCell.y, gridCount) && WordSearchGenerator.inBounds(currentX, currentY, gridCount)) {
                    // The raw finger cell is snapped through projectCell, and the result is used
                    // only if it falls inside the grid.
                    projEndCell = WordSearchGenerator.projectCell(startCell.x, startCell.y, currentX, currentY);
                    if (WordSearchGenerator.inBounds(projEndCell.x, projEndCell.y, gridCount)) {
                        endCell.x = projEndCell.x;
                        endCell.y = projEndCell.y;
                        // The path copies keep the last valid drag after release resets startCell
                        // and endCell to -1.
                        startCell.ValueTo(pathStartCell);
                        endCell.ValueTo(pathEndCell);
                        WordSearchGenerator.markLine(pathStartCell, pathEndCell, gridCount, cells);
                        currentWord = WordSearchGenerator.pathLetters(pathStartCell, pathEndCell, gridCount, cells);
                        notifyWordState(activity, 0, currentWord);
                        // A word not in the list, or already found, becomes null so release plays
                        // the failure sound; a valid new word is reported with state 1.
                        if (!words.contains(currentWord) || paths.get(currentWord) != null) {
                            currentWord = null;
                        } else {
                            notifyWordState(activity, 1, currentWord);
                        }
                        invalidate();
                        if (currentX != lastCell.x || currentY != lastCell.y) {
                            GameHelper.playSound(R.raw.move_a_word, .2f);
                            lastCell.setXY(currentX, currentY);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag ends as a release that found nothing.
                currentWord = "";
            case MotionEvent.ACTION_UP:
                // Resetting to -1 ends the drag line and makes later moves fail the inBounds check
                // until the next press.
                startCell.x = startCell.y = endCell.x = endCell.y = -1;
                // Null means the last projected letters were not a new word; empty means no word
                // was read, such as a tap without a move or a cancel, and then neither sound
                // plays.
                if (currentWord == null) {
                    GameHelper.playSound(R.raw.up_fail, 5.0F);
                    currentWord = "";
                } else if (StringUtils.isNotEmpty(currentWord)) {
                    // Fresh Cell copies are stored so later drags that modify pathStartCell and
                    // pathEndCell do not move saved lines.
                    paths.put(currentWord, new Path(new Cell(pathStartCell), new Cell(pathEndCell), Color.parseColor(highlightColors[GameHelper.randomIndex(highlightColors.length)])));
                    WordSearchGenerator.incrementLine(pathStartCell, pathEndCell, gridCount, cells);
                    // Only the first matching entry is removed, and the loop breaks at once so the
                    // list is not changed again during iteration.
                    for (Cell firstCell : unusedCells) {
                        if (currentWord.substring(0, 1).equals(firstCell.letter) && pathStartCell.equalPos(firstCell)) {
                            unusedCells.remove(firstCell);
                            break;
                        }
                    }
                    notifyWordFound(activity, currentWord, true);
                    currentWord = "";
                    GameHelper.playSound(R.raw.up_success, 3.0F);
                }
                notifyWordState(activity, 0, "");
                // Taking start modulo 10000 turns every glowing-up cell (for example 11005) into a
                // fading one (1005) for the pass above.
                if (StringUtils.isNotEmpty(cells)) {
                    for (Cell cell : cells) {
                        cell.start %= 10000;
                    }
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Only the two game activities receive results; any other host activity is ignored.
     */
    public void notifyWordFound(Activity activity, String word, boolean correct) {
        if (activity instanceof GameLevelActivity) {
            ((GameLevelActivity) activity).updateWords(word, correct);
        } else if (activity instanceof GameRankActivity) {
            ((GameRankActivity) activity).onWordChecked(word);
        }
    }

    /**
     * State 0 reports the letters under the drag and state 1 marks them as a valid new word; an
     * empty word clears the display.
     */
    public void notifyWordState(Activity activity, int state, String word) {
        if (activity instanceof GameLevelActivity) {
            ((GameLevelActivity) activity).showCurrentWord(state, word);
        } else if (activity instanceof GameRankActivity) {
            ((GameRankActivity) activity).changeWordStatus(state, word);
        }
    }

    public void setPuzzle(int newGridSize, Cell[] newLetters, ArrayList<String> newWords) {
        pressedCell = null;
        this.cells = newLetters;
        words.clear();
        words.addAll(newWords);
        gridCount = newGridSize;
        // Paths from the previous puzzle survive a single call when keepPaths was set.
        if (!keepPaths) {
            paths.clear();
        } else {
            keepPaths = false;
        }
        unusedCells.clear();
        // A cell with start 23 adds itself three times, because only the ones digit counts.
        for (Cell cell : cells) {
            if (cell.start % 10 > 0) {
                int ind = cell.start % 10;
                for (int j = 0; j < ind; j++) {
                    unusedCells.add(cell);
                }
            }
        }
        Set<String> paths = new HashSet<>(this.paths.keySet());
        // Walking backwards keeps unvisited indices stable when an entry is removed; each kept
        // path consumes at most one matching entry because it leaves the copied set when used.
        for (int i = unusedCells.size() - 1; i >= 0; i--) {
            for (String path : paths) {
                if (path.substring(0, 1).equals(unusedCells.get(i).letter) && this.paths.get(path).from.equalPos(unusedCells.get(i))) {
                    paths.remove(path);
                    unusedCells.remove(unusedCells.get(i));
                    break;
                }
            }
        }
        updateLayout();
        invalidate();
    }

    public boolean isComplete() {
        // Completion is judged by count alone: one stored path per word in the list.
        return paths.size() == words.size();
    }
}
