package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obdaren.ws.activity.MenuActivity;

/**
 * The home menu's handler: 1000 shows the coin balance and fades the buttons in, 1001 shows the
 * menu ad once the menu is in front, 1002 pulses the sign-in icon while the menu is in front.
 */
public class MenuHandlerCallback implements Handler.Callback {

    public final MenuActivity activity;

    public MenuHandlerCallback(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Handler handler = MenuActivity.getUiHandler(activity);
        switch (msg.what) {
            case 1000:
                AnimUtil.showDigits(activity, activity.llCoins, String.valueOf(CoinWallet.coins), 116);
                MenuActivity.fadeButtonsOf(activity, true);
                break;
            case 1001:
                if (MenuActivity.getResumed(activity)) {
                    // Shown at once if loaded, else when it loads within 3 s (AdCloseListener).
                    AdManager.showAd(activity, AdManager.MENU_AD, false, GameHelper.adListener);
                } else {
                    // Another screen is in front: try again each second, ten times at most.
                    // pbLoadingAd's tag counts the tries.
                    int tries = (Integer) activity.pbLoadingAd.getTag();
                    if (tries < 10) {
                        activity.pbLoadingAd.setTag(tries + 1);
                        handler.sendEmptyMessageDelayed(1001, 1000);
                    }
                }
                break;
            case 1002:
                // Three pulses every 3 s; onResume starts them again after a pause.
                if (MenuActivity.getResumed(activity)) {
                    activity.pulseSignIn(3);
                    handler.sendEmptyMessageDelayed(1002, 3000);
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
