package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.obdaren.ws.activity.GameLevelActivity;
import com.rumtel.word.search.puzzle.children.R;

/**
 * The buttons of GameLevelActivity's pv_ad_menu. Menu types: 1 restart confirm, 2 level passed,
 * 3 game over, 4 back confirm, 5 not enough coins.
 */
public class MenuCallback implements MenuDialog.MenuListener {

    public final GameLevelActivity activity;

    public MenuCallback(GameLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(final MenuDialog menu, final ViewBinder holder, Object args) {
        // The holder is stored on the activity first, because showMenu reads it back.
        GameLevelActivity.setMenuViews(activity, holder);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type = GameLevelActivity.getMenuType(activity);
                switch (view.getId()) {
                    case R.id.flMenuAd:
                        AdManager.showAd(activity.context, AdManager.AD_TYPE_REWARD, true, new AdManager.AdStateListener() {
                            @Override
                            public final void stateCallback(String state) {
                                activity.dismissLoading();
                                // Coins are credited only on "onAdClosed".
                                if ("onAdClosed".equals(state)) {
                                    activity.previousCoins = CoinWallet.coins;
                                    CoinWallet.coins = activity.previousCoins + 50;
                                    GameLevelActivity.getHandler(activity).sendEmptyMessage(1000);
                                    ToastUtil.show(AnimUtil.getString(R.string.get_50_coin).replace("X", "50"));
                                }
                            }
                        });
                        break;
                    case R.id.tvMenuBack:
                        GameLevelActivity.closeMenuOf(activity, menu, holder);
                        activity.finish();
                        break;
                    case R.id.tvMenuNext:
                        // Only the passed menu shows Next: on to the next level, a new grid.
                        GameLevelActivity.closeMenuOf(activity, menu, holder);
                        GameLevelActivity.increasePassedLevel(activity);
                        GameLevelActivity.setPassedLetters(activity, 0);
                        GameLevelActivity.loadLevelOf(activity, false, true);
                        break;
                    case R.id.rlMenuReplay:
                        GameLevelActivity.closeMenuOf(activity, menu, holder);
                        if (4 == type) {
                            activity.finish();
                            break;
                        }
                        // Restart and game over replay the level on a new grid; words found so far
                        // already paid their coins, so as many again pay nothing.
                        if (2 != type) {
                            GameLevelActivity.setPassedLetters(activity, Math.max(GameLevelActivity.getPassedLetters(activity), activity.mWordView.paths.size()));
                        }
                        GameLevelActivity.loadLevelOf(activity, false, true);
                        break;
                    case R.id.llMenuContainer:
                        // The backdrop closes the menu only in "CLICK_CLOSE_YES" mode, silently.
                        if ("CLICK_CLOSE_YES".equals(holder.getTag(R.id.llMenuContainer))) {
                            menu.dismiss();
                        }
                        return;
                    // A tap on the info panel never reaches the backdrop.
                    case R.id.llMenuInfos:
                        return;
                    default:
                        break;
                }
                GameHelper.playSound(R.raw.common_btn, 0.5f);
            }
        };
        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The passed and game-over menus stay until one of their buttons is used.
                if ("CLICK_CLOSE_NO".equals(holder.getTag(R.id.llMenuContainer))) {
                    menu.show(activity.mWordView);
                }
            }
        });
        holder.setOnClickListener(R.id.llMenuContainer, listener);
        holder.setOnClickListener(R.id.llMenuInfos, listener);
        holder.setOnClickListener(R.id.flMenuAd, listener);
        holder.setOnClickListener(R.id.tvMenuBack, listener);
        holder.setOnClickListener(R.id.tvMenuNext, listener);
        holder.setOnClickListener(R.id.rlMenuReplay, listener);
    }
}
