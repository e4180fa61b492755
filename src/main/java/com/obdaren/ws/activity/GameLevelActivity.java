/*
 * Runs one word-search level. It loads a word dictionary and builds or restores a letter grid off
 * the main thread, then runs a countdown, lets the player spend coins on three props, and shows a
 * menu dialog whose content depends on the outcome. loadLevel emits a mode string to a callback on
 * the main thread, and startLevel takes such a mode to reset counters and time and hand the board
 * to the WordView. Each found word passes through updateWords, which refreshes the word list, may
 * pay coins and calls onLevelPassed once every word has a path. In this file the CoinWallet
 * balance changes only through changeCoins, and onPause saves the state that loadLevel and
 * startLevel read back.
 */
package com.obdaren.ws.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdaren.ws.application.AndApp;
import com.obdaren.ws.dataclass.bean.Cell;
import com.obdaren.ws.dataclass.bean.Path;
import com.obdaren.ws.view.WordView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.rumtel.word.search.puzzle.children.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdManager;
import unnamed.AnalyticsTracker;
import unnamed.CoinWallet;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MenuCallback;
import unnamed.MenuDialog;
import unnamed.MessageCallback;
import unnamed.ResourceCopier;
import unnamed.AnimUtil;
import unnamed.Preferences;
import unnamed.GameHelper;
import unnamed.StringUtils;
import unnamed.TextAnimator;
import unnamed.ToastUtil;
import unnamed.ViewBinder;
import unnamed.WordCallback;
import unnamed.WordSearchGenerator;
import unnamed.WordTagAdapter;

public class GameLevelActivity extends BaseTitleActivity {

    // time limit per grid size, starting at a 5x5 grid
    public static final int[] TIME_LIMITS = {180, 210, 300, 360, 420, 500};

    public MenuDialog menuDialog;
    public ViewBinder menuViews;
    /**
     * Which menu variant showMenu was last asked for: 1 restart, 2 passed, 3 game over, 4 leave, 5
     * not enough coins.
     */
    public int menuType;
    public FrameLayout flMainBoard;
    public ImageView ivBack;
    public ImageView ivPropTime;
    public ImageView ivRestart;
    public LinearLayout llCoins;
    public LinearLayout llCurrPass;
    public LinearLayout llProps;
    public WordView mWordView;
    public TagFlowLayout tflWords;
    public TextView tvCurrProgress;
    public TextView tvCurrTimer;
    public TextView tvCurrWord;
    public TextView tvPropNumFill;
    public TextView tvPropNumHelp;
    public TextView tvPropNumTime;
    /**
     * Flat grid of gridSize * gridSize cells; loadLevel drops a restored board whose length
     * differs from that.
     */
    public Cell[] boardCells;
    /**
     * Holds per-length word counts while the dictionary loads, then running totals; a word's
     * length is its index, so only lengths 0 to 19 fit.
     */
    public int[] wordLengthCounts = new int[20];
    public ArrayList<String> dictWords = new ArrayList<>();
    public ArrayList<String> boardWords = new ArrayList<>();
    public ArrayList<String> levelStars = new ArrayList<>();
    public int gridSize = 5;
    /**
     * Balance from just before the most recent changeCoins, kept beside the new balance when
     * message 1000 is sent.
     */
    public int previousCoins = 0;
    public long timeLeft = 0L;
    public long timeTotal = 0L;
    /**
     * Makes the saved board load at most once per activity, even if loadLevel runs again for the
     * same level.
     */
    public boolean historyRestored = false;
    /**
     * Zero-based level index; the screen shows it plus one.
     */
    public int passedLevel = 0;
    public int fillUsed = 0;
    public int helpUsed = 0;
    public int timeUsed = 0;
    public int passedLetters = 0;
    /**
     * Read from the launching intent and compared with passedLevel to decide whether to confirm
     * leaving, save progress and restore a saved board.
     */
    public int notPassedLevel = -1;
    /**
     * Messages 1000 and 1001 sent here are handled by MessageCallback with this activity.
     */
    public Handler handler = new Handler(new MessageCallback(this));
    public MenuDialog.MenuListener menuCallback = new MenuCallback(this);

    /**
     * Static accessors give other classes that hold this activity access to its fields and steps;
     * the setters and increasePassedLevel return the value now stored.
     */
    public static Handler getHandler(GameLevelActivity activity) {
        return activity.handler;
    }

    public static MenuDialog getMenuDialog(GameLevelActivity activity) {
        return activity.menuDialog;
    }

    public static ViewBinder getMenuViews(GameLevelActivity activity) {
        return activity.menuViews;
    }

    public static int getPassedLevel(GameLevelActivity activity) {
        return activity.passedLevel;
    }

    public static int increasePassedLevel(GameLevelActivity activity) {
        return ++activity.passedLevel;
    }

    public static int getPassedLetters(GameLevelActivity activity) {
        return activity.passedLetters;
    }

    public static int getMenuType(GameLevelActivity activity) {
        return activity.menuType;
    }

    public static ViewBinder setMenuViews(GameLevelActivity activity, ViewBinder viewBinder) {
        activity.menuViews = viewBinder;
        return viewBinder;
    }

    public static void closeMenuOf(GameLevelActivity activity, MenuDialog dialog, ViewBinder viewBinder) {
        activity.closeMenu(dialog, viewBinder);
    }

    public static int setPassedLetters(GameLevelActivity activity, int letters) {
        activity.passedLetters = letters;
        return letters;
    }

    public static void loadLevelOf(GameLevelActivity activity, boolean loadDictionary, boolean regenerate) {
        activity.loadLevel(loadDictionary, regenerate);
    }

    @Override
    public void onBackPressed() {
        AdManager.showAd(null, AdManager.interstitialPlacement, false, null);
        handleBack();
    }

    public final void handleBack() {
        // With the default notPassedLevel of -1 any passedLevel of 0 or more passes this test, so
        // the activity closes without asking.
        if (this.passedLevel >= this.notPassedLevel) {
            finish();
            return;
        }
        // Otherwise the player confirms leaving through menu type 4 first.
        this.menuType = 4;
        showMenu(this.menuViews, 4);
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        float scale;
        int id = view.getId();
        if (id == R.id.ivBack || id == R.id.ivRestart) {
            scale = 1.4f;
            // The click sound plays on release only.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                GameHelper.playSound(R.raw.common_btn, 0.5f);
            }
        } else {
            switch (id) {
                case R.id.flPropFill:
                case R.id.flPropHelp:
                case R.id.flPropTime:
                    // Once the puzzle is complete the prop buttons consume the touch with no
                    // animation, so no click reaches onClick.
                    if (mWordView.isComplete()) {
                        return true;
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // After the sound this case falls through to default and takes the same
                        // 1.2 scale as other views.
                        GameHelper.playSound(R.raw.user_prop, 2.0f);
                    }
                default:
                    scale = 1.2f;
                    break;
            }
        }
        AnimUtil.scaleOnTouch(view, motionEvent, scale);
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the scale animation.
        return false;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.ivBack) {
            if (id != R.id.ivRestart) {
                switch (id) {
                    case R.id.flPropFill:
                        // The fill prop costs 20 coins and needs at least one start cell left;
                        // changeCoins runs only when a cell exists, so no coins are spent on an
                        // empty list.
                        if (mWordView.unusedCells.size() >= 1 && changeCoins(-20)) {
                            TextAnimator.animate(this.tvPropNumFill, "x" + ++this.fillUsed);
                            Cell start = mWordView.unusedCells.remove(GameHelper.randomIndex(mWordView.unusedCells.size()));
                            // The end is packed as first * 100 + second, so 307 becomes the cell
                            // (3, 7).
                            int endIndex = Cell.popEnd(start);
                            if (endIndex < 0) {
                                return;
                            }
                            Cell cell = new Cell(endIndex / 100, endIndex % 100, "");
                            String word = WordSearchGenerator.pathLetters(start, cell, mWordView.gridCount, mWordView.cells);
                            // The path is keyed by the word it spells, with a randomly picked
                            // highlight colour.
                            mWordView.paths.put(word, new Path(new Cell(start), new Cell(cell), Color.parseColor(WordView.highlightColors[GameHelper.randomIndex(WordView.highlightColors.length)])));
                            WordSearchGenerator.incrementLine(start, cell, mWordView.gridCount, mWordView.cells);
                            // byPlayer is false, so a filled word never earns the 2-coin bonus in
                            // updateWords, though completing the grid this way still passes the
                            // level.
                            updateWords(word, false);
                            mWordView.invalidate();
                            AnalyticsTracker.trackEvent("level_skip", "关卡-直接完成");
                            return;
                        }
                        return;
                    case R.id.flPropHelp:
                        // The hint costs 15 coins and, like fill, checks for a remaining cell
                        // before charging.
                        if (mWordView.unusedCells.size() >= 1 && changeCoins(-15)) {
                            // The hinted cell stays in unusedCells, unlike the fill prop, which
                            // removes its cell.
                            mWordView.pressedCell = mWordView.unusedCells.get(GameHelper.randomIndex(mWordView.unusedCells.size()));
                            mWordView.highlightPaint.setTextSize(mWordView.textPaint.getTextSize());
                            // The pressed cell, the matched text size and a counter of 100 are
                            // drawing state for the WordView's next invalidate.
                            mWordView.animCounter = 100;
                            mWordView.invalidate();
                            TextAnimator.animate(this.tvPropNumHelp, "x" + ++this.helpUsed);
                            AnalyticsTracker.trackEvent("level_hint", "关卡-提示");
                            return;
                        }
                        return;
                    case R.id.flPropTime:
                        // A failed purchase has already opened the not-enough-coins menu inside
                        // changeCoins.
                        if (!changeCoins(-20)) {
                            return;
                        }
                        // Adding 30 to both values keeps the elapsed time, timeTotal - timeLeft,
                        // unchanged, so buying time does not lower the star count.
                        this.timeLeft += 30;
                        this.timeTotal += 30;
                        TextAnimator.animate(this.tvPropNumTime, "x" + ++this.timeUsed);
                        AnalyticsTracker.trackEvent("level_timing", "关卡-时间");
                        return;
                    default:
                        return;
                }
            } else {
                AdManager.showAd(null, AdManager.interstitialPlacement, false, null);
                this.menuType = 1;
                showMenu(this.menuViews, 1);
            }
        } else {
            AdManager.showAd(null, AdManager.interstitialPlacement, false, null);
            handleBack();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_level);
        // init must run before loadLevel, since it binds mWordView and the other views that
        // startLevel uses.
        init();
        // Only this first load reads the dictionary; running that branch again would add every
        // word a second time.
        loadLevel(true, false);
        AdManager.loadAd(AdManager.levelPlacement);
        AdManager.showBanner(findViewById(R.id.llBannerContainer));
    }

    @Override
    public void onDestroy() {
        // 1001 is the message startLevel sends and updateWords cancels on completion; 1000 is sent
        // by each coin change.
        this.handler.removeMessages(1001);
        this.handler.removeMessages(1000);
        AdManager.destroyBanner(findViewById(R.id.llBannerContainer));
        AdManager.destroyNativeAd((FrameLayout) this.menuViews.getView(R.id.flNativeAd));
        AdManager.loadAd(AdManager.exitPlacement);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Progress is saved only in the same case in which handleBack closes without asking.
        if (this.passedLevel >= this.notPassedLevel) {
            if (this.mWordView.isComplete()) {
                // A finished grid clears the saved board, so the next visit does not restore it.
                Preferences.put("key_keyboard_data", "");
            } else {
                GameHelper.saveKeyboard(this.mWordView);
                // total time and remaining time packed into one value
                Preferences.put("key_time_passed", (this.timeTotal * 10000L) + this.timeLeft + 1L);
                Preferences.put("key_used_prop_num", this.fillUsed + "," + this.helpUsed + "," + this.timeUsed);
                // Keeps the larger of the found-word count and a tenth of passedLetters; loadLevel
                // reads this back into passedLetters.
                Preferences.put("key_passed_letters", Math.max(this.mWordView.paths.size(), this.passedLetters / 10));
            }
        }
        // Stars and coins are saved on every pause, whichever branch above ran.
        Preferences.put("key_level_passed", AnimUtil.join(this.levelStars, ","));
        Preferences.put("key_keyboard_corns", CoinWallet.coins);
        super.onPause();
    }

    public final void init() {
        initViews();
        this.passedLevel = getIntent().getIntExtra("passedLevel", 0);
        this.notPassedLevel = getIntent().getIntExtra("notPassedLevel", -1);
        // gridSize still holds its start value of 5 here, so this is 180 seconds until startLevel
        // resets it for the real grid.
        this.timeTotal = this.timeLeft = TIME_LIMITS[this.gridSize - 5];
        this.ivPropTime.setImageResource(R.drawable.prop_time);
        AnimUtil.showDigits(this.activity, this.llCoins, String.valueOf(CoinWallet.coins), 116);
        // The adapter shares the WordView's words list, so updateWords only has to notify it.
        this.tflWords.setAdapter(new WordTagAdapter(this, this.mWordView.words));
        MenuDialog.Builder builder = new MenuDialog.Builder(this.activity, R.layout.pv_ad_menu, this.menuCallback);
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The menu cannot be cancelled by back or outside touches; it closes through the menu
        // callback or closeMenu.
        builder.setCancelable(false);
        this.menuDialog = builder.build();
        this.menuDialog.setAnimationStyle(R.style.AnimationBottomInOut);
    }

    public final void loadLevel(boolean loadDictionary, boolean regenerate) {
        // The body runs on an io thread and emits one mode string: "history" when a saved board
        // was restored, otherwise empty.
        Observable task = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            if (loadDictionary) {
                try {
                    File file = new File(AndApp.getInstance().getFilesDir().getPath(), "words.db");
                    if (!file.exists()) {
                        // The database ships as a raw resource and is copied into internal storage
                        // on first use.
                        ResourceCopier.copyRawFile(R.raw.words, file.getPath());
                    }
                    SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
                    Cursor cursor = database.query("DICT2_EN", null, null, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String word = cursor.getString(cursor.getColumnIndex("WORD"));
                            this.wordLengthCounts[word.length()]++;
                            this.dictWords.add(word);
                        } while (cursor.moveToNext());
                        // Sorted with the LengthComparator from WordSearchGenerator after all
                        // counts are taken.
                        Collections.sort(this.dictWords, new WordSearchGenerator.LengthComparator());
                        // turn the per-length counts into running totals
                        int total = 0;
                        for (int length = 0; length < this.wordLengthCounts.length; length++) {
                            if (this.wordLengthCounts[length] != 0) {
                                total += this.wordLengthCounts[length];
                                this.wordLengthCounts[length] = total;
                            }
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    database.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stars per level, as strings, from the comma-joined preference onPause writes.
                AnimUtil.loadList("key_level_passed", ",", this.levelStars);
            }
            this.gridSize = GameHelper.gridSizeFor(this.passedLevel);
            String mode;
            // A saved board is tried only for the level that equals notPassedLevel and only once
            // per activity.
            if (this.passedLevel == this.notPassedLevel && !this.historyRestored) {
                this.historyRestored = true;
                this.boardCells = GameHelper.restoreKeyboard(this.mWordView, this.boardWords);
                if (this.boardCells != null && this.boardCells.length != this.gridSize * this.gridSize) {
                    this.boardCells = null;
                }
                if (StringUtils.isNotEmpty(this.boardCells)) {
                    // Restored passedLetters stops updateWords from paying again for words counted
                    // before the restore.
                    this.passedLetters = Preferences.get("key_passed_letters", 0);
                    mode = "history";
                } else {
                    mode = "";
                }
            } else {
                mode = "";
            }
            // A new grid is made when there is no board, or when regenerate is set and no saved
            // board was restored; otherwise the previous board in boardCells is reused.
            if (StringUtils.isEmpty(this.boardCells) || (regenerate && StringUtils.isEmpty(mode))) {
                this.boardCells = WordSearchGenerator.generateGrid(this.gridSize, GameHelper.calcLevelScore(this.gridSize, this.passedLevel), this.wordLengthCounts, this.dictWords, this.boardWords);
            }
            emitter.onNext(mode);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        WordCallback callback = new WordCallback(this);
        task.subscribe(callback);
        // Registering the callback lets the base activity dispose the subscription.
        addDisposable(callback);
    }

    public void startLevel(String mode) {
        // Prop counters, the pending 1001 message and the time limit are reset before a saved
        // level may restore them.
        this.timeUsed = 0;
        this.helpUsed = 0;
        this.fillUsed = 0;
        this.handler.removeMessages(1001);
        // gridSize was set by loadLevel, so the limit now matches the board's size.
        this.timeTotal = this.timeLeft = TIME_LIMITS[this.gridSize - 5];
        AnimUtil.showDigits(this.activity, this.llCurrPass, String.valueOf(this.passedLevel + 1), 215);
        if ("history".equals(mode)) {
            String[] propNums = Preferences.get("key_used_prop_num", "0,0,0").split(",");
            this.tvPropNumFill.setText("x" + (this.fillUsed = Integer.parseInt(propNums[0])));
            this.tvPropNumHelp.setText("x" + (this.helpUsed = Integer.parseInt(propNums[1])));
            this.tvPropNumTime.setText("x" + (this.timeUsed = Integer.parseInt(propNums[2])));
            long timePassed = Preferences.get("key_time_passed", -11L);
            // The default -11 fails this test, so a level with no saved time keeps the full limit.
            if (timePassed > -1) {
                this.timeTotal = timePassed / 10000;
                // With the packed 2100096 this gives total 210 and left 96.
                this.timeLeft = timePassed % 10000;
            }
        }
        // A counter shows only after its prop has been used.
        this.tvPropNumFill.setVisibility(this.fillUsed == 0 ? View.GONE : View.VISIBLE);
        this.tvPropNumHelp.setVisibility(this.helpUsed == 0 ? View.GONE : View.VISIBLE);
        this.tvPropNumTime.setVisibility(this.timeUsed == 0 ? View.GONE : View.VISIBLE);
        this.mWordView.setPuzzle(this.gridSize, this.boardCells, this.boardWords);
        // The first 1001 message is sent only after the puzzle is set on the WordView.
        this.handler.sendEmptyMessage(1001);
        // An empty word refreshes the list and progress; if the board is already complete it
        // passes the level with no star reward.
        updateWords("", false);
    }

    public boolean changeCoins(int amount) {
        // Gains, and zero, always apply; a cost applies only if the balance covers it, so 15 coins
        // cannot pay -20.
        if (amount >= 0 || CoinWallet.coins >= (-amount)) {
            this.previousCoins = CoinWallet.coins;
            CoinWallet.coins = this.previousCoins + amount;
            this.handler.sendEmptyMessage(1000);
            return true;
        }
        // A refused cost opens menu type 5 and returns false so the caller skips its effect.
        this.menuType = 5;
        showMenu(this.menuViews, 5);
        return false;
    }

    public void onGameOver() {
        GameHelper.playSound(R.raw.game_over, 3.0f);
        Map<String, Object> params = new HashMap<>();
        params.put("name", "关卡_失败");
        params.put("level", String.valueOf(this.passedLevel + 1));
        AnalyticsTracker.trackEvent("level_lose", params);
        this.menuType = 3;
        showMenu(this.menuViews, 3);
    }

    public void showCurrentWord(int state, String word) {
        this.tvCurrWord.setText(word);
        // State 0 shows the word in white; any other state uses the matched colour.
        this.tvCurrWord.setTextColor(getResources().getColor(state == 0 ? R.color.white : R.color.word_matched));
    }

    public void updateWords(String word, boolean byPlayer) {
        // The tag carries the newest word to the word list adapter before it is refreshed.
        this.tflWords.setTag(word);
        this.tflWords.getAdapter().notifyDataChanged();
        this.tvCurrProgress.setText(this.mWordView.paths.size() + "/" + this.mWordView.words.size());
        // Pays 2 coins for a word the player found, beyond the count restored from a save, and
        // only while this level has no recorded stars.
        if (StringUtils.isNotEmpty(word) && byPlayer && this.mWordView.paths.size() > this.passedLetters && this.passedLevel >= this.levelStars.size()) {
            changeCoins(2);
        }
        if (this.mWordView.isComplete()) {
            // An empty word means no find triggered this, so the timer text is set from timeLeft
            // here.
            if (StringUtils.isEmpty(word)) {
                this.tvCurrTimer.setText(AnimUtil.formatTime(this.timeLeft));
            }
            // Completion stops the 1001 messages before the passed menu opens.
            this.handler.removeMessages(1001);
            onLevelPassed(StringUtils.isNotEmpty(word));
        }
    }

    public void onLevelPassed(boolean rewardStars) {
        GameHelper.playSound(R.raw.passed, 3.0f);
        Map<String, Object> params = new HashMap<>();
        params.put("name", "关卡_过关");
        params.put("level", String.valueOf(this.passedLevel + 1));
        AnalyticsTracker.trackEvent("level_pass", params);
        // Stars come from the grid size and elapsed seconds minus one.
        int stars = GameHelper.calcStars(this.gridSize, (int) ((this.timeTotal - this.timeLeft) - 1));
        if (rewardStars) {
            int level = this.passedLevel;
            // A replayed level pays 10 coins per star above its best: from 1 to 3 stars gives 20.
            if (level < this.levelStars.size()) {
                int oldStars = AnimUtil.toInt(this.levelStars.get(level));
                if (stars > oldStars) {
                    int reward = (stars - oldStars) * 10;
                    changeCoins(reward);
                    this.levelStars.set(level, String.valueOf(stars));
                    if (reward > 0) {
                        // The toast fills the reward into the X placeholder of the string.
                        ToastUtil.show(AnimUtil.getString(R.string.get_50_coin).replace("X", reward + ""));
                    }
                }
            } else {
                // A first pass pays 10 coins per star and appends the stars, so levelStars grows
                // one level at a time.
                int reward = stars * 10;
                changeCoins(reward);
                this.levelStars.add(String.valueOf(stars));
                ToastUtil.show(AnimUtil.getString(R.string.get_50_coin).replace("X", reward + ""));
            }
        }
        LinearLayout linearLayout = (LinearLayout) this.menuViews.getView(R.id.llStars);
        linearLayout.removeAllViews();
        // Always three star images, lit for each index below the star count; 2 stars light the
        // first two.
        for (int index = 0; index < 3; index++) {
            ImageView imageView = new ImageView(this.activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(115, 126);
            layoutParams.setMarginEnd(20);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(index < stars ? R.drawable.win_star_on : R.drawable.win_star_off);
            linearLayout.addView(imageView);
        }
        this.menuType = 2;
        showMenu(this.menuViews, 2);
    }

    public final void closeMenu(MenuDialog dialog, ViewBinder viewBinder) {
        // Sets the same close marker that showMenu sets for menu types 1, 4 and 5 before
        // dismissing.
        viewBinder.setTag(R.id.llMenuContainer, "CLICK_CLOSE_YES");
        dialog.dismiss();
    }

    public final void showMenu(ViewBinder viewBinder, int type) {
        // The native ad always goes into this.menuViews, whichever binder is passed in.
        AdManager.showNativeAd(AdManager.levelPlacement, (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.unified_native_ad, null), (FrameLayout) this.menuViews.getView(R.id.flNativeAd), true);
        // Every optional part is hidden and the close marker reset first, so a menu shows only
        // what its type turns on.
        viewBinder.setTag(R.id.llMenuContainer, "CLICK_CLOSE_NO");
        viewBinder.setVisibility(R.id.llDoNothing, View.GONE);
        viewBinder.setVisibility(R.id.llStars, View.GONE);
        viewBinder.setVisibility(R.id.tvMenuContent, View.GONE);
        viewBinder.setVisibility(R.id.tvRankingList, View.GONE);
        viewBinder.setVisibility(R.id.flMenuAd, View.GONE);
        viewBinder.setVisibility(R.id.tvMenuBack, View.GONE);
        viewBinder.setVisibility(R.id.tvMenuNext, View.GONE);
        viewBinder.setVisibility(R.id.rlMenuReplay, View.GONE);
        if (1 == type) {
            viewBinder.setTag(R.id.llMenuContainer, "CLICK_CLOSE_YES");
            viewBinder.setVisibility(R.id.llDoNothing, View.VISIBLE);
            viewBinder.setVisibility(R.id.rlMenuReplay, View.VISIBLE);
            viewBinder.setVisibility(R.id.tvMenuContent, View.VISIBLE);
            viewBinder.setText(R.id.tvMenuContent, R.string.restart_hint);
            viewBinder.setText(R.id.tvMenuReplay, R.string.btn_ok);
        } else if (2 == type) {
            viewBinder.setVisibility(R.id.tvMenuBack, View.VISIBLE);
            viewBinder.setVisibility(R.id.tvMenuNext, View.VISIBLE);
            viewBinder.setVisibility(R.id.rlMenuReplay, View.VISIBLE);
            viewBinder.setVisibility(R.id.llStars, View.VISIBLE);
            // The tags on tvMenuNext tell the passed menu from the game-over menu.
            viewBinder.setTag(R.id.tvMenuNext, "successed_common");
            viewBinder.setText(R.id.tvMenuContent, R.string.replay_game);
            viewBinder.setText(R.id.tvMenuBack, R.string.back);
            viewBinder.setText(R.id.tvMenuReplay, R.string.replay_game);
        } else if (3 == type) {
            // Types 2 and 3 leave the marker at CLICK_CLOSE_NO; types 1, 4 and 5 switch it to
            // CLICK_CLOSE_YES.
            viewBinder.setVisibility(R.id.tvMenuBack, View.VISIBLE);
            viewBinder.setVisibility(R.id.rlMenuReplay, View.VISIBLE);
            viewBinder.setVisibility(R.id.tvMenuContent, View.VISIBLE);
            viewBinder.setTag(R.id.tvMenuNext, "failed_common");
            viewBinder.setText(R.id.tvMenuContent, R.string.game_over);
            viewBinder.setText(R.id.tvMenuBack, R.string.back);
            viewBinder.setText(R.id.tvMenuReplay, R.string.replay_game);
        } else if (4 == type) {
            viewBinder.setTag(R.id.llMenuContainer, "CLICK_CLOSE_YES");
            viewBinder.setVisibility(R.id.llDoNothing, View.VISIBLE);
            viewBinder.setVisibility(R.id.rlMenuReplay, View.VISIBLE);
            viewBinder.setVisibility(R.id.tvMenuContent, View.VISIBLE);
            viewBinder.setText(R.id.tvMenuContent, R.string.back_hint);
            viewBinder.setText(R.id.tvMenuReplay, R.string.btn_ok);
        } else if (5 == type) {
            viewBinder.setTag(R.id.llMenuContainer, "CLICK_CLOSE_YES");
            viewBinder.setVisibility(R.id.llDoNothing, View.VISIBLE);
            viewBinder.setVisibility(R.id.flMenuAd, View.VISIBLE);
            viewBinder.setVisibility(R.id.tvMenuContent, View.VISIBLE);
            viewBinder.setText(R.id.tvMenuContent, R.string.lack_money);
        }
        // The dialog is shown against the WordView.
        this.menuDialog.show(this.mWordView);
    }
}
