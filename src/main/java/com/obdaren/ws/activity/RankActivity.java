/*
 * Rank screen listing best times for grids 5x5 to 10x10, rebuilt from preferences on every resume,
 * with a full-screen dialog for the server rank list. bestRecord holds the entry in play, and its
 * bestTime has 10000 added while a time still awaits upload. submitScore either uploads that
 * pending time to score/update or requests score/getRankList. openGameRank starts GameRankActivity
 * with request code 10000, and its result comes back through onActivityResult into submitScore. If
 * no user name is stored, one is asked for on entry.
 */
package com.obdaren.ws.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdaren.ws.dataclass.DataClass;
import com.google.gson.internal.LinkedTreeMap;
import com.rumtel.word.search.puzzle.children.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AdManager;
import unnamed.AnalyticsTracker;
import unnamed.HttpRequest;
import unnamed.ItemAdapter;
import unnamed.MapUtils;
import unnamed.MenuDialog;
import unnamed.RankItemAdapter;
import unnamed.RankListBinder;
import unnamed.RankListCallback;
import unnamed.RankLoginCallback;
import unnamed.RankPvAdapter;
import unnamed.AnimUtil;
import unnamed.ScoreUpdateCallback;
import unnamed.Preferences;
import unnamed.GameHelper;
import unnamed.StringUtils;
import unnamed.ViewBinder;
import unnamed.CoinWallet;

public class RankActivity extends BaseTitleActivity {

    public RecyclerView rvChalenge;
    public LinearLayout llCoins;

    /**
     * Parallel to remarks: index pos 0 to 5 stands for grid size pos + 5 and supplies that grid's
     * analytics key and label.
     */
    public String[] statisticKeys = new String[]{"choice_5", "choice_6", "choice_7", "choice_8", "choice_9", "choice_10"};
    public String[] remarks = new String[]{"choice-5x5", "choice-6x6", "choice-7x7", "choice-8x8",
            "choice-9x9", "choice-10x10"};
    public String userName; // 用户名
    /**
     * Must be set through setBestRecord before onActivityResult, submitScore or openGameRank run,
     * since they read it with no null check.
     */
    public LinkedTreeMap<String,Object> bestRecord;
    public List<LinkedTreeMap<String,Object>> itemList = new ArrayList<>();
    public List<LinkedTreeMap<String,Object>> pvList = new ArrayList<>();
    public ItemAdapter rankAdapter;
    public ItemAdapter pvAdapter;
    public MenuDialog listDialog;
    public ViewBinder dialogBinder;
    /**
     * Passed to the rank-list dialog builder in setupViews.
     */
    public MenuDialog.MenuListener dialogCallback = new RankListBinder(this);

    /**
     * Static accessors that read or write this instance's fields or call its methods for classes
     * that are given the activity; they add no logic.
     */
    public static String getUserName(RankActivity activity) {
        return activity.userName;
    }

    public static LinkedTreeMap getBestRecord(RankActivity activity) {
        return activity.bestRecord;
    }

    public static List getPvList(RankActivity activity) {
        return activity.pvList;
    }

    public static ViewBinder getDialogBinder(RankActivity activity) {
        return activity.dialogBinder;
    }

    public static ItemAdapter getPvAdapter(RankActivity activity) {
        return activity.pvAdapter;
    }

    public static MenuDialog getListDialog(RankActivity activity) {
        return activity.listDialog;
    }

    public static String setUserName(RankActivity activity, String name) {
        activity.userName = name;
        return name;
    }

    public static void requestRankListOf(RankActivity activity, int gridNum) {
        activity.requestRankList(gridNum);
    }

    public static void formatTimeOf(RankActivity activity, int time, TextView tvTime) {
        activity.formatTime(time, tvTime);
    }

    public static LinkedTreeMap setBestRecord(RankActivity activity, LinkedTreeMap record) {
        activity.bestRecord = record;
        return record;
    }

    public static int getCupResourceOf(RankActivity activity, int pos) {
        return activity.getCupResource(pos);
    }

    public static ViewBinder setDialogBinder(RankActivity activity, ViewBinder binder) {
        activity.dialogBinder = binder;
        return binder;
    }

    public static void openGameRankOf(RankActivity activity, MenuDialog dialog) {
        activity.openGameRank(dialog);
    }

    public final void setupViews() {
        initTitleBar();
        // 初始化RecyclerView
        rvChalenge.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three columns, so the six grid sizes fill two rows.
        rvChalenge.setAdapter(rankAdapter = createItemAdapter(activity, itemList));
        userName = Preferences.get("key_user_name", "");

        // With no saved name, the name input is shown and RankLoginCallback receives its result.
        if (StringUtils.isEmpty(userName)) {
            GameHelper.showNameInput(activity, new RankLoginCallback(this));
        }

        MenuDialog.Builder builder = new MenuDialog.Builder(activity, R.layout.pv_rank_list, dialogCallback);
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setAdapter(pvAdapter = createPvAdapter(activity, pvList));
        // Not cancelable, so the back key does not close the rank-list dialog.
        builder.setCancelable(false);

        listDialog = builder.build();
        listDialog.setAnimationStyle(R.style.AnimationBottomInOut);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful result carrying data for request code 10000, the code
        // openGameRank uses; everything else goes straight to super.
        if (resultCode == RESULT_OK && requestCode == 10000 && data != null) {
            // A missing extra defaults to 10000.
            int time = data.getIntExtra("bestTime", 10000);
            // The modulo strips the pending-upload flag, so 10095 and 95 both compare as 95.
            int bestTime = MapUtils.getInt(bestRecord,"bestTime") % 10000;

            // Example: with 95 stored, a new time of 80 stores 10080, which submitScore uploads as
            // 80. A new time of 120 leaves 95, and submitScore only refreshes the list. A stored 0
            // always takes the new time.
            if (time < bestTime || bestTime == 0) {
                bestRecord.put("bestTime", time + 10000); // 加10000标识待上传
            }
            submitScore(bestRecord);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                AnalyticsTracker.trackEvent("choice_back", "choice-\u8fd4\u56de");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        setupViews();
        AdManager.showBanner(findViewById(R.id.llBannerContainer));
    }

    @Override
    public void onDestroy() {
        AdManager.destroyBanner(findViewById(R.id.llBannerContainer));
        AdManager.releaseAd(AdManager.RANK_AD);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        itemList.clear();
        String bestString = Preferences.get("key_best_time", "");
        // key_best_time is a comma list indexed by pos, and positions past its end get "0". An
        // empty preference splits into one empty string, so pos 0 then gets "" rather than "0".
        String[] bests = bestString.split(",");
        // 拼接 5x5 - 10x10
        for (int i = 0; i <= 5; i++) {
            LinkedTreeMap<String,Object> map = new LinkedTreeMap<>();
            map.put("pos", i);
            map.put("gridNum", i + 5);
            map.put("bestTime", i < bests.length ? bests[i] : "0");
            // The key is spelled "statisticeKey", and submitScore reads the same spelling.
            map.put("statisticeKey", statisticKeys[i]);
            map.put("remark", remarks[i]);
            itemList.add(map);
        }
        // rankAdapter is created in setupViews, which onCreate runs before any resume.
        rankAdapter.refresh();
        AnimUtil.showDigits(activity, llCoins, String.valueOf(CoinWallet.coins), 116);
        super.onResume();
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Only ivBack is animated; returning false still lets its click fire.
        if (view.getId() == R.id.ivBack) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AnimUtil.scale(view, 100L, null, new float[]{1f, 1.2f});
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                AnimUtil.scale(view, 100L, null, new float[]{1.2f, 1f});
                GameHelper.playSound(R.raw.common_btn, 0.5f);
            }
        }

        return false;
    }

    public ItemAdapter createItemAdapter(Activity context, List<LinkedTreeMap<String,Object>> dataList) {
        return new RankItemAdapter(this, context, dataList, R.layout.item_rank);
    }

    public ItemAdapter createPvAdapter(Activity context, List<LinkedTreeMap<String,Object>> dataList) {
        return new RankPvAdapter(this, context, dataList, R.layout.item_rank_pv);
    }

    /**
     * The choice between uploading and listing reads bestRecord; data only feeds the analytics
     * event. recordTime above 10000 marks a pending time, so 10080 uploads 80, while exactly 10000
     * or less requests the rank list.
     */
    public void submitScore(LinkedTreeMap<String,Object> data) {
        int recordTime = MapUtils.getInt(bestRecord,"bestTime");

        if (recordTime > 10000) { // 预处理,标识可上传
            uploadScore(MapUtils.getInt(bestRecord,"gridNum"), userName,
                    MapUtils.getInt(bestRecord,"pos"), recordTime % 10000);
        } else {
            requestRankList(MapUtils.getInt(bestRecord,"gridNum"));
        }

        GameHelper.playSound(R.raw.common_btn, 0.5f);
        AnalyticsTracker.trackEvent(MapUtils.getString(data, "statisticeKey"), MapUtils.getString(data, "remark"));
    }

    public final void uploadScore(int gridNum, String name, final int pos, final int time) {
        // showLoading comes before the request, and ScoreUpdateCallback receives pos, time and
        // gridNum to handle the response.
        showLoading();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.path = "score/update";
        builder.params.put("dc", gridNum);
        builder.params.put("name", name);
        // CoinWallet.deviceId is set by MenuActivity only when phone-state permission was granted.
        builder.params.put("imei", CoinWallet.deviceId);
        builder.params.put("time", time);
        sendRequest(builder, DataClass.class, new ScoreUpdateCallback(this, pos, time, gridNum));
    }

    /**
     * Seconds are zero-padded and minutes appear only when non-zero: 125 gives 2'05" and 45 gives
     * 45".
     */
    public final void formatTime(int time, TextView tvTime) {
        int min = time / 60;
        int sec = time % 60;
        String strSec = String.format("%02d", sec);
        tvTime.setText((min > 0 ? min + "'" : "") + strSec + "\"");
    }

    public final void openGameRank(MenuDialog dialog) {
        // bestTime is passed unchanged, so a pending time still includes its added 10000. Request
        // code 10000 matches the check in onActivityResult.
        ActivityNavigator.startForResult(activity, new Intent(activity, GameRankActivity.class).putExtra("gridNum",
                MapUtils.getInt(bestRecord,"gridNum")).putExtra("bestTime",
                MapUtils.getInt(bestRecord,"bestTime")), 10000);
        dialog.dismiss();
    }


    /**
     * pos 0 and pos 1 get the first two cups; any other value, negatives included, gets win_cup3.
     */
    public final int getCupResource(int pos) {
        if (pos == 0) {
            return R.drawable.win_cup1;
        }

        if (pos == 1) {
            return R.drawable.win_cup2;
        }

        return R.drawable.win_cup3;
    }

    /**
     * Shows loading, then asks score/getRankList for grid size gridNum, sent as "dc";
     * RankListCallback handles the response.
     */
    public final void requestRankList(int gridNum) {
        showLoading();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.path = "score/getRankList";
        builder.params.put("dc", gridNum);
        sendRequest(builder, DataClass.class, new RankListCallback(this));
    }
}
