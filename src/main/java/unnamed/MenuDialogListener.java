package unnamed;

import com.obdaren.ws.activity.MenuActivity;

/**
 * Binds a popup of the home menu: the menu keeps it as its dialog, and the buttons fade in again
 * when it closes.
 */
public class MenuDialogListener implements MenuDialog.MenuListener {

    public final MenuActivity activity;

    public MenuDialogListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(MenuDialog dialog, ViewBinder binder, Object item) {
        MenuActivity.setDialog(activity, dialog);
        dialog.setOnDismissListener(() -> MenuActivity.fadeButtonsOf(activity, true));
    }
}
