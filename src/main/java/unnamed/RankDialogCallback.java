/*
 * Wires the ranking menu popup for GameRankActivity. onBind stores the view holder on the activity
 * and builds one click listener that branches on the view id. The branches cover the reward ad,
 * leaving, the ranking list and replay. It also sets a dismiss listener and attaches the click
 * listener to six views. Finished and reset menus are told apart by the "successed_rank" tag on
 * the replay view. Paid replays and the reward ad read and change CoinWallet.coins.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.obdaren.ws.activity.GameRankActivity;
import com.rumtel.word.search.puzzle.children.R;

public class RankDialogCallback implements MenuDialog.MenuListener {

    public final GameRankActivity activity;

    public RankDialogCallback(GameRankActivity gameRankActivity) {
        activity = gameRankActivity;
    }

    /**
     * Stores the holder on the activity first, because the click handlers read the replay view's
     * tag back through the activity rather than through the holder.
     */
    @Override
    public void onBind(final MenuDialog menu, final ViewBinder holder, Object args) {
        GameRankActivity.setMenuHolder(activity, holder);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.flMenuAd:
                        if ("successed_rank".equals(GameRankActivity.getMenuHolder(activity).getTag(R.id.rlMenuReplay))) {
                            AnalyticsTracker.trackEvent("rank_finish_coins", "rank-完成-金币-激励广告");
                        } else {
                            AnalyticsTracker.trackEvent("rank_reset_coins", "rank-重置-金币-激励广告");
                        }
                        // The callback clears the loading view for every ad state, but it credits
                        // coins only when the state is "onAdClosed".
                        AdManager.showAd(activity.context, AdManager.AD_TYPE_REWARD, true, new AdManager.AdStateListener() {
                            @Override
                            public final void stateCallback(String state) {
                                activity.dismissLoading();
                                if ("onAdClosed".equals(state)) {
                                    // The balance is saved in previousCoins before 50 is added.
                                    // For example, 120 coins gives previousCoins 120 and coins
                                    // 170. Message 1000 then goes to the activity's handler.
                                    activity.previousCoins = CoinWallet.coins;
                                    CoinWallet.coins = activity.previousCoins + 50;
                                    GameRankActivity.getHandler(activity).sendEmptyMessage(1000);
                                    ToastUtil.show(AnimUtil.getString(R.string.get_50_coin).replace("X", "50"));
                                }
                            }
                        });
                        break;
                    case R.id.tvRankingList:
                        AdManager.showAd(null, AdManager.AD_TYPE_INTERSTITIAL, false, null);
                        AnalyticsTracker.trackEvent("rank_finish_ranking", "rank-完成-查看排行");
                        Intent intent = new Intent();
                        // The result carries elapsedSeconds minus one, cut to int. For example, 61
                        // elapsed seconds returns a bestTime of 60.
                        intent.putExtra("bestTime", (int) (activity.elapsedSeconds - 1L));
                        activity.setResult(Activity.RESULT_OK, intent);
                        GameRankActivity.dismissMenu(activity, menu, holder);
                        activity.finish();
                        break;
                    case R.id.tvMenuBack:
                        AdManager.showAd(null, AdManager.AD_TYPE_INTERSTITIAL, false, null);
                        AnalyticsTracker.trackEvent("rank_finish_back", "rank_完成-返回");
                        GameRankActivity.dismissMenu(activity, menu, holder);
                        activity.finish();
                        break;
                    case R.id.rlMenuReplay:
                        // In menu state 3, replay acts as a back button: it dismisses the menu and
                        // finishes the activity.
                        if (3 == GameRankActivity.getMenuState(activity)) {
                            AnalyticsTracker.trackEvent("rank_back", "rank-返回");
                            menu.dismiss();
                            activity.finish();
                        } else {
                            // When an interstitial is shown, the break leaves the switch at once.
                            // There is no charge, no reload and no dismissMenu; only the click
                            // sound plays.
                            if (AdManager.showAd(null, AdManager.AD_TYPE_INTERSTITIAL, false, null)) {
                                break;
                            }
                            // Each replay consults a stored counter. When the counter mod 10 is
                            // above zero, it drops by one and the replay is free. Otherwise the
                            // replay costs 50 coins and the counter is left unchanged. For
                            // example, 23 gives free replays at 23, 22 and 21, then every replay
                            // at 20 is charged. A negative count is also charged.
                            long rankTimes = Preferences.get("key_rank_times", 0L);
                            if (rankTimes % 10L > 0L) {
                                Preferences.put("key_rank_times", rankTimes - 1L);
                            } else {
                                if (CoinWallet.coins < 50) {
                                    ToastUtil.show(R.string.lack_money);
                                    // Too few coins ends the click here, with no reload, no
                                    // dismissal and no click sound.
                                    return;
                                } else {
                                    activity.changeCoins(-50);
                                }
                            }
                            GameRankActivity.reloadWords(activity, false);
                            if ("successed_rank".equals(GameRankActivity.getMenuHolder(activity).getTag(R.id.rlMenuReplay))) {
                                AnalyticsTracker.trackEvent("rank_finish_replay", "rank_完成-重玩");
                            } else {
                                AnalyticsTracker.trackEvent("rank_reset_replay", "rank-重置-replay");
                            }
                        }
                        GameRankActivity.dismissMenu(activity, menu, holder);
                        break;
                    case R.id.llMenuContainer:
                        // Taps on the container close the menu only in "CLICK_CLOSE_YES" mode.
                        // Both this branch and the info branch return before the click sound.
                        if ("CLICK_CLOSE_YES".equals(holder.getTag(R.id.llMenuContainer))) {
                            menu.dismiss();
                        }
                        return;
                    case R.id.llMenuInfos:
                        return;
                    default:
                        break;
                }
                // Only branches that break out of the switch reach the click sound.
                GameHelper.playSound(R.raw.common_btn, 0.5f);
            }
        };
        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // In "CLICK_CLOSE_NO" mode any dismissal reopens the menu, centred over the word
                // view.
                if ("CLICK_CLOSE_NO".equals(holder.getTag(R.id.llMenuContainer))) {
                    menu.showAtLocation(activity.mWordView, Gravity.CENTER, 0, 0);
                }
            }
        });
        // The same listener serves all six views and tells them apart by view id.
        holder.setOnClickListener(R.id.llMenuContainer, listener);
        holder.setOnClickListener(R.id.llMenuInfos, listener);
        holder.setOnClickListener(R.id.flMenuAd, listener);
        holder.setOnClickListener(R.id.tvMenuBack, listener);
        holder.setOnClickListener(R.id.tvRankingList, listener);
        holder.setOnClickListener(R.id.rlMenuReplay, listener);
    }
}
