/*
 * Level picker showing 30 levels in a four-column grid, rebuilt on every resume from a
 * comma-separated list of per-level star values in preferences. Each level with a stored value
 * shows that value, the first level past the list is marked "-1", and the rest are marked "-2".
 * passedCount records how many values were stored, and the coin balance is redrawn each time.
 */
package com.obdaren.ws.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.rumtel.word.search.puzzle.children.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.CoinWallet;
import unnamed.ItemAdapter;
import unnamed.LevelAdapter;
import unnamed.AnimUtil;
import unnamed.Preferences;
import unnamed.GameHelper;
import unnamed.StringUtils;

public class SelectLevelActivity extends BaseTitleActivity {

    public RecyclerView rvSelectLevel;
    public LinearLayout llCoins;

    /**
     * Number of stored entries, read through getPassedCount; it can exceed 30 if the list is
     * longer.
     */
    public int passedCount;
    public List<LinkedTreeMap<String,Object>> levels = new ArrayList<>();
    public ItemAdapter levelAdapter;

    public static int getPassedCount(SelectLevelActivity activity) {
        return activity.passedCount;
    }

    public final void setupViews() {
        initTitleBar();
        rvSelectLevel.setLayoutManager(new GridLayoutManager(activity, 4));
        rvSelectLevel.setAdapter(levelAdapter = createLevelAdapter(activity, levels));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);
        setupViews();
        AdManager.showBanner(findViewById(R.id.llBannerContainer));
    }

    @Override
    public void onDestroy() {
        AdManager.destroyBanner(findViewById(R.id.llBannerContainer));
        super.onDestroy();
    }

    @Override
    public void onResume() {
        levels.clear();
        String[] stars = null;
        String starRating = Preferences.get("key_level_passed", "");

        // Without this empty check, splitting "" would yield one empty entry and count one level
        // as passed.
        if (StringUtils.isNotEmpty(starRating)) {
            stars = starRating.split(",");
        } else {
            stars = new String[0];
        }

        // 创建30个关卡
        for (int i = 0, count = 30; i < count; i++) {
            LinkedTreeMap<String, Object> map = new LinkedTreeMap<>();
            map.put("level", i + 1);
            // Example: "3,2" gives levels 1 and 2 the values "3" and "2", level 3 "-1", and levels
            // 4 to 30 "-2", with passedCount 2.
            String star = i < stars.length ? stars[i]
                    : ((i == stars.length) ? "-1" : "-2");
            map.put("stars", star);
            levels.add(map);
        }

        passedCount = stars.length;
        levelAdapter.refresh();
        AnimUtil.showDigits(activity, llCoins, String.valueOf(CoinWallet.coins), 116);
        super.onResume();
    }

    public boolean onTouch(View view, MotionEvent event) {
        // The back button scales on press and release; returning false leaves the click for
        // onClick.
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

    public ItemAdapter createLevelAdapter(Activity context, List<LinkedTreeMap<String,Object>> dataList) {
        return new LevelAdapter(this, context, dataList, R.layout.item_select_level);
    }
}
