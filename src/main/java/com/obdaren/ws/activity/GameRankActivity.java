/*
 * Runs a timed word-search round on a square grid whose size comes from the launching intent, and
 * shows a menu dialog for restarting, finishing and leaving. loadWords reads a bundled word
 * database on an IO thread, builds running counts by word length, asks WordSearchGenerator for a
 * grid, then hands control to LoadCallback on the main thread. A Handler processes timer-tick and
 * coin-update messages, while onWordChecked tracks progress and, on completion, stops the tick,
 * saves the time and opens the result menu. menuState and the tags set on the menu views record
 * which menu variant is showing. Coins live in CoinWallet and are written to preferences on pause.
 */
package com.obdaren.ws.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdaren.ws.application.AndApp;
import com.obdaren.ws.dataclass.bean.Cell;
import com.obdaren.ws.view.WordView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.rumtel.word.search.puzzle.children.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdManager;
import unnamed.CoinWallet;
import io.reactivex.schedulers.Schedulers;
import unnamed.LoadCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MenuDialog;
import unnamed.MessageCallback;
import unnamed.RankDialogCallback;
import unnamed.ResourceCopier;
import unnamed.AnimUtil;
import unnamed.Preferences;
import unnamed.GameHelper;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ViewBinder;
import unnamed.WordSearchGenerator;
import unnamed.RankWordTagAdapter;

public class GameRankActivity extends BaseTitleActivity {
    public Handler uiHandler;
    /**
     * Filled by the background grid generation in loadWords and read by restartGame when the board
     * is set up.
     */
    public Cell[] solutionCells;
    public MenuDialog.MenuListener menuListener;

    public MenuDialog menuDialog;

    public ImageView ivBack;
    public ImageView ivRestart;
    public LinearLayout llCoins;
    public LinearLayout llCurrPass;
    public TextView tvCurrProgress;
    public TextView tvCurrWord;
    public TextView tvCurrTimer;
    public TagFlowLayout tflWords;
    public WordView mWordView;
    public FrameLayout flMainBoard;
    public ViewBinder menuHolder;

    public ArrayList<String> wordList = new ArrayList<>();
    /**
     * Indexed by word length, so every word read must be shorter than 20 letters; after loading,
     * each non-empty slot holds a running total rather than a single count.
     */
    public int[] letterCounts = new int[20];
    public ArrayList<String> targetWords = new ArrayList<>();

    /**
     * Overwritten in setupViews from the intent extra gridNum, which defaults to 5.
     */
    public int gridSize = 5;
    /**
     * Advanced by the timer tick messages and reset to zero in restartGame.
     */
    public long elapsedSeconds = 0;
    /**
     * menuState is 1, 2 or 3 as listed above showMenu; previousCoins keeps the balance from before
     * the last change made by changeCoins.
     */
    public int menuState, previousCoins = 0;

    public GameRankActivity() {
        // The handler and the dialog listener are built with this activity before onCreate runs,
        // so both exist before any view setup.
        uiHandler = new Handler(new MessageCallback(this));
        menuListener = new RankDialogCallback(this);
    }

    public static Handler getHandler(GameRankActivity activity) {
        return activity.uiHandler;
    }

    public static ViewBinder getMenuHolder(GameRankActivity activity) {
        return activity.menuHolder;
    }

    public static int getMenuState(GameRankActivity activity) {
        return activity.menuState;
    }

    /**
     * Returns the holder it stores so the caller can assign and use it in one expression.
     */
    public static ViewBinder setMenuHolder(GameRankActivity activity, ViewBinder holder) {
        activity.menuHolder = holder;
        return holder;
    }

    public static void dismissMenu(GameRankActivity activity, MenuDialog dialog, ViewBinder holder) {
        activity.closeMenu(dialog, holder);
    }

    public static void reloadWords(GameRankActivity activity, boolean checkChange) {
        activity.loadWords(checkChange);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rank);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        setupViews();
        // Passing true makes the first load read the database; reloadWords can pass false to
        // regenerate from the words already loaded.
        loadWords(true);

        AdManager.loadAd(AdManager.nativeAdId);

        LinearLayout llContainer = findViewById(R.id.llBannerContainer);
        AdManager.showBanner(llContainer);
    }

    @Override
    public void onDestroy() {
        // 1001: timer tick, 1000: coin update
        uiHandler.removeMessages(1001);
        uiHandler.removeMessages(1000);

        LinearLayout llContainer = findViewById(R.id.llBannerContainer);
        AdManager.destroyBanner(llContainer);

        FrameLayout flNativeAd = (FrameLayout) menuHolder.getView(R.id.flNativeAd);
        AdManager.destroyNativeAd(flNativeAd);
        AdManager.releaseAd(AdManager.nativeAdId);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Saving on pause keeps coin changes even if the process is later killed without
        // onDestroy.
        Preferences.put("key_keyboard_corns", CoinWallet.coins);
        super.onPause();
    }

    public final void setupViews() {
        initViews();
        // The same size labels the board and sizes the generated grid.
        gridSize = getIntent().getIntExtra("gridNum", 5);
        AnimUtil.showDigits(activity, llCurrPass, gridSize + "x" + gridSize, 215);
        AnimUtil.showDigits(activity, llCoins, String.valueOf(CoinWallet.coins), 116);

        // The tag adapter is given the word view's word list, so the flow layout shows whatever
        // words the word view holds.
        RankWordTagAdapter adapter = new RankWordTagAdapter(this, mWordView.words);
        tflWords.setAdapter(adapter);
        // Built once here and reused by showMenu: full screen, and not closed by touching outside
        // it.
        MenuDialog.Builder builder = new MenuDialog.Builder(activity, R.layout.pv_ad_menu, menuListener);
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setOutsideTouchable(false);
        menuDialog = builder.build();
        menuDialog.setAnimationStyle(R.style.AnimationBottomInOut);
    }

    @Override
    public void onBackPressed() {
        // Back opens the leave menu instead of calling super, so the activity does not close
        // directly on back.
        menuState = 3;
        showMenu(menuHolder, 3);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                AdManager.showAd(null, AdManager.interstitialAdId, false, null);
                menuState = 3;
                showMenu(menuHolder, menuState);
                break;
            case R.id.ivRestart:
                AdManager.showAd(null, AdManager.interstitialAdId, false, null);
                menuState = 1;
                showMenu(menuHolder, menuState);
                break;
        }
    }

    public final void loadWords(boolean checkChange) {
        // Runs on an IO thread because of the file copy, the database query and grid generation;
        // the emission is observed on the main thread.
        Observable task = Observable.create(emitter -> {
            if (checkChange) {
                try {
                    String filePath = AndApp.getInstance().getFilesDir().getPath();
                    String dbPath = filePath + "/words.db";
                    File dbFile = new File(dbPath);
                    // The database ships as a raw resource and is copied to internal storage on
                    // first use, because SQLiteDatabase opens a file path.
                    if (!dbFile.exists())
                        ResourceCopier.copyRawFile(R.raw.words, dbFile.getPath());

                    SQLiteDatabase dbReader = SQLiteDatabase.openOrCreateDatabase(dbFile, null);

                    Cursor cursor = dbReader.query("DICT2_EN", null, null, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String word = cursor.getString(cursor.getColumnIndex("WORD"));
                            // The word length is used as an index, so a word of 20 or more letters
                            // throws; the catch below prints it, and the words read so far remain.
                            letterCounts[word.length()]++;
                            wordList.add(word);
                        } while (cursor.moveToNext());
                        Collections.sort(wordList, new WordSearchGenerator.LengthComparator());
                        // Turns counts per length into running totals over the non-empty lengths:
                        // counts 0,0,0,3,5,2 for lengths 0 to 5 become 0,0,0,3,8,10, and empty
                        // lengths stay 0.
                        int accumulation = 0;
                        for (int i = 0; i < letterCounts.length; i++) {
                            if (letterCounts[i] == 0)
                                continue;
                            accumulation += letterCounts[i];
                            letterCounts[i] = accumulation;
                        }
                    }
                    if (cursor != null)
                        cursor.close();
                    dbReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Generation runs even when checkChange is false or loading failed, using whatever
            // wordList and letterCounts hold.
            int scoreStep = GameHelper.calcScoreStep(gridSize);
            solutionCells = WordSearchGenerator.generateGrid(gridSize, scoreStep, letterCounts, wordList, targetWords);
            // The empty string only signals completion; LoadCallback takes over on the main
            // thread.
            emitter.onNext("");
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        LoadCallback callback = new LoadCallback(this);
        task.subscribe(callback);
        // Registered as a disposable so the subscription can be disposed along with the activity.
        addDisposable(callback);
    }

    public void changeWordStatus(int status, String word) {
        tvCurrWord.setText(word);
        // Status 0 shows the word in white; any other status uses the matched colour.
        tvCurrWord.setTextColor(getResources().getColor(status == 0 ? R.color.white : R.color.word_matched));
    }

    public void onWordChecked(String word) {
        // The checked word reaches the adapter through the flow layout's tag, set before the
        // adapter is told to redraw.
        tflWords.setTag(word);
        tflWords.getAdapter().notifyDataChanged();

        // Found paths over total words, so 3 of 8 found shows "3/8".
        String currText = mWordView.paths.size() + "/" + mWordView.words.size();
        tvCurrProgress.setText(currText);

        if (mWordView.isComplete()) {
            // An empty word comes from restartGame, and in that case the timer text is refreshed
            // directly.
            if (StringUtils.isEmpty(word)) {
                tvCurrTimer.setText(AnimUtil.formatTime(elapsedSeconds));
            }
            uiHandler.removeMessages(1001);

            // One second is taken off the counter, so 75 elapsed seconds saves 74, the same delta
            // that showTimeResult displays.
            long bestTime = elapsedSeconds - 1;
            GameHelper.saveBestTime(bestTime, gridSize);

            onLevelPassed();
        }
    }

    public void restartGame() {
        // Pending ticks are removed before the counter is reset, so only one tick chain runs after
        // the new one starts.
        uiHandler.removeMessages(1001);
        elapsedSeconds = 0;
        mWordView.setPuzzle(gridSize, solutionCells, targetWords);
        uiHandler.sendEmptyMessage(1001);
        // Called with an empty word to refresh the tags and the progress text for the new puzzle.
        onWordChecked("");
    }

    public void onLevelPassed() {
        GameHelper.playSound(R.raw.passed, 3.0f);
        menuState = 2;
        showMenu(menuHolder, 2);
    }

    public final void showTimeResult(ViewBinder holder) {
        long delta = elapsedSeconds - 1;
        // The cast applies to delta before the division: a delta of 125 gives minute 2 and second
        // 5, shown as 2'5", while 45 gives just 45".
        int minute = (int) delta / 60;
        long second = delta % 60;
        String text = AnimUtil.getString(R.string.time_consuming);
        text += (minute > 0 ? (minute + "\'") : "") + second + "\"";

        // The extra defaults to 1000 and is reduced modulo 10000; a delta below it, or a stored
        // value of 0, adds the new-record text.
        int bestTime = getIntent().getIntExtra("bestTime", 1000) % 10000;
        text += delta < bestTime || 0 == bestTime ? AnimUtil.getString(R.string.new_time) : "";
        // Writing the delta back into the intent makes later rounds in this activity compare
        // against it.
        if (delta < bestTime || 0 == bestTime) getIntent().putExtra("bestTime", (int) delta);
        holder.setText(R.id.tvMenuContent, text);
    }

    public final void closeMenu(MenuDialog dialog, ViewBinder holder) {
        // Marks the container CLICK_CLOSE_YES before dismissing, the same value showMenu sets for
        // the restart and back variants.
        holder.setTag(R.id.llMenuContainer, "CLICK_CLOSE_YES");
        dialog.dismiss();
    }

    // state 1: restart, 2: level passed, 3: back
    public final void showMenu(ViewBinder holder, int state) {
        // A fresh native ad view is inflated on every show and placed in the ad frame, which is
        // read from menuHolder rather than from the holder argument.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.unified_native_ad, null);
        FrameLayout flContainer = (FrameLayout) menuHolder.getView(R.id.flNativeAd);
        AdManager.showNativeAd(AdManager.nativeAdId, adView, flContainer, true);

        // Every optional view is hidden and the container tag reset first, so nothing from the
        // previous variant carries over; any state other than 1, 2 or 3 shows only this base
        // layout.
        holder.setTag(R.id.llMenuContainer, "CLICK_CLOSE_NO");
        holder.setVisibility(R.id.llDoNothing, View.GONE);
        holder.setVisibility(R.id.tvRankingList, View.GONE);
        holder.setVisibility(R.id.flMenuAd, View.GONE);
        holder.setVisibility(R.id.tvMenuBack, View.GONE);
        holder.setVisibility(R.id.tvLeftCount, View.GONE);
        if (1 == state) {
            holder.setTag(R.id.llMenuContainer, "CLICK_CLOSE_YES");
            holder.setVisibility(R.id.llDoNothing, View.VISIBLE);
            holder.setVisibility(R.id.flMenuAd, View.VISIBLE);
            holder.setVisibility(R.id.tvMenuBack, View.VISIBLE);
            holder.setVisibility(R.id.tvLeftCount, View.VISIBLE);
            holder.setText(R.id.tvMenuContent, R.string.back_replay_hint);
            holder.setText(R.id.tvMenuReplay, R.string.replay_game);
            showLeftCount(holder);
            // The tag on the replay row records which variant it was shown for.
            holder.setTag(R.id.rlMenuReplay, "rank_reset");
        } else if (2 == state) {
            // The completion variant leaves the container tag at CLICK_CLOSE_NO, unlike variants 1
            // and 3.
            holder.setVisibility(R.id.tvRankingList, View.VISIBLE);
            holder.setVisibility(R.id.flMenuAd, View.VISIBLE);
            holder.setVisibility(R.id.tvMenuBack, View.VISIBLE);
            holder.setVisibility(R.id.tvLeftCount, View.VISIBLE);
            showTimeResult(holder);
            holder.setText(R.id.tvMenuReplay, R.string.replay_game);
            showLeftCount(holder);
            holder.setTag(R.id.rlMenuReplay, "successed_rank");
        } else if (3 == state) {
            holder.setTag(R.id.llMenuContainer, "CLICK_CLOSE_YES");
            holder.setVisibility(R.id.llDoNothing, View.VISIBLE);
            holder.setText(R.id.tvMenuContent, R.string.back_hint);
            holder.setText(R.id.tvMenuReplay, R.string.btn_ok);
        }
        // The dialog is shown anchored on the word view.
        menuDialog.show(mWordView);
    }

    public static void showLeftCount(ViewBinder holder) {
        long rankTimes = Preferences.get("key_rank_times", 0L);
        // Only the last digit of the stored count is used: 23 shows "3/3", while 20 or 0 switches
        // to "50" with a 22 by 22 coin icon.
        long freeLeft = rankTimes % 10;
        holder.setText(R.id.tvLeftCount, freeLeft + "/3");
        if (0 == freeLeft) {
            holder.setText(R.id.tvLeftCount, "50");
            holder.setCompoundDrawable(R.id.tvLeftCount, R.drawable.ic_coins, 22, 22, 0);
        }
    }

    public boolean changeCoins(int coins) {
        // A deduction needs at least that many coins, so with 30 coins a change of -50 shows the
        // lack-of-money toast and returns false with nothing changed.
        if (coins < 0 && CoinWallet.coins < -coins) {
            ToastUtil.show(R.string.lack_money);
            return false;
        }
        // The old balance is kept before the update so both the old and the new balance are
        // available when message 1000 is handled.
        previousCoins = CoinWallet.coins;
        CoinWallet.coins = previousCoins + coins;
        uiHandler.sendEmptyMessage(1000);
        return true;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.ivRestart:
                // Only back and restart play the click sound, on release, and every view still
                // gets the scale effect.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    GameHelper.playSound(R.raw.common_btn, 0.5f);
                }
        }
        AnimUtil.scaleOnTouch(view, event, 1.4f);
        // Returning false lets the view process the event as well, so its click listener still
        // fires.
        return false;
    }
}
