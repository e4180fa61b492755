package unnamed;

import com.obdaren.ws.activity.MenuActivity;

/**
 * Hears the menu ad's state; once it closes the menu shows its balance and fades its buttons in
 * again.
 */
public class MenuAdListener implements AdManager.AdStateListener {

    public final MenuActivity activity;

    public MenuAdListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stateCallback(String state) {
        if ("onAdClosed".equals(state)) {
            MenuActivity.getUiHandler(activity).sendEmptyMessage(1000);
        }
    }
}
