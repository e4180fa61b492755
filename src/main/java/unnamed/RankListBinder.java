/*
 * Binds the ranking dialog for a RankActivity. It hands the view holder to the activity, fills the
 * rank list from the adapter given as the item, and wires one click listener and one touch
 * listener to the close, start and ad views. Clicks close the dialog, show an ad that can grant 50
 * coins, or start a ranked game paid for by a stored free count or 50 coins. Touches scale the
 * view up on press and back down on release, with a sound.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdaren.ws.activity.RankActivity;
import com.rumtel.word.search.puzzle.children.R;

public class RankListBinder implements MenuDialog.MenuListener {
  public final RankActivity activity;

  public RankListBinder(RankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBind(
    MenuDialog menuDialog,
    ViewBinder vh,
    Object item
  ) {
    RankActivity.setDialogBinder(activity, vh);
    RecyclerView rv = (RecyclerView) vh.getView(R.id.rvRankList);
    rv.setLayoutManager(new LinearLayoutManager(activity.context));
    // item must be a RankPvAdapter; any other object throws ClassCastException here.
    rv.setAdapter((RankPvAdapter) item);
    rv.addOnScrollListener(new RankListScrollListener(this));

    View.OnClickListener clickListener = view ->  {
      switch (view.getId()) {
        case R.id.ivCloseRankList:
          menuDialog.dismiss();
          AnalyticsTracker.trackEvent("ranking_close", "排行榜-关闭");
          break;
        case R.id.flRankList:
          AnalyticsTracker.trackEvent("ranking_coins", "排行榜-点击广告");
          // The 50 coins are granted only when the result is "onAdClosed". Other results just call
          // dismissLoading.
          AdManager.showAd(activity.context, AdManager.RANK_AD, true, result -> {
            activity.dismissLoading();
            if ("onAdClosed".equals(result)) {
              CoinWallet.coins += 50;
              AnimUtil.showDigits(activity.context, activity.llCoins, String.valueOf(CoinWallet.coins), 116);
              ToastUtil.show(AnimUtil.getString(R.string.get_50_coin).replace("X", "50"));
            }
          });
          break;
        case R.id.llStartRank:
          long numOfGame = Preferences.get("key_rank_times", 0L);
          // A free entry is used while the count's remainder mod 10 is positive. For example, 3
          // becomes 2 and the game opens; 0, 10 or a negative count charges 50 coins instead.
          if (numOfGame % 10 > 0) {
            Preferences.put("key_rank_times", numOfGame - 1);
            RankActivity.openGameRankOf(activity, menuDialog);
          } else if (CoinWallet.coins >= 50) {
            CoinWallet.coins -= 50;
            AnimUtil.showDigits(activity.context, activity.llCoins, String.valueOf(CoinWallet.coins), 116);
            RankActivity.openGameRankOf(activity, menuDialog);
          } else {
            ToastUtil.show(R.string.lack_money);
          }
          // Logged on every start press, including when coins are lacking.
          AnalyticsTracker.trackEvent("ranking_play", "排行榜-进入游戏");
          break;
      }
    };

    vh.setOnClickListener(R.id.ivCloseRankList, clickListener);
    vh.setOnClickListener(R.id.llStartRank, clickListener);
    vh.setOnClickListener(R.id.flRankList, clickListener);

    View.OnTouchListener touchListener = (view, event) -> {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        AnimUtil.scale(view, 100, null, 1, 1.1f);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
        AnimUtil.scale(view, 100, null, 1.1f, 1);
        GameHelper.playSound(R.raw.common_btn, 0.5f);
      }
      // Returning false leaves the event unconsumed, so the click listener above still fires.
      return false;
    };

    vh.setOnTouchListener(R.id.ivCloseRankList, touchListener);
    vh.setOnTouchListener(R.id.llStartRank, touchListener);
    vh.setOnTouchListener(R.id.flRankList, touchListener);
  }
}
