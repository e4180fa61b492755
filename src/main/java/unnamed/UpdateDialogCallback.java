/*
 * Wires the update dialog's two buttons to one listener when MenuDialog binds its content.
 */
package unnamed;

import android.view.View;

import com.obdaren.ws.activity.SettingActivity;
import com.rumtel.word.search.puzzle.children.R;

/**
 * Binds the update dialog (pv_update): its button opens the app's store page, the close button
 * dismisses it.
 */
public class UpdateDialogCallback implements MenuDialog.MenuListener {

    public final SettingActivity activity;

    public UpdateDialogCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(MenuDialog dialog, ViewBinder binder, Object item) {
        View.OnClickListener listener = view -> {
            // Only the update button opens the store page; the close button skips to dismissal.
            if (view.getId() == R.id.tvUpdate) {
                AnimUtil.rateApp();
            }
            // Both buttons end the same way: the dialog is dismissed and the button sound plays at
            // half volume.
            dialog.dismiss();
            GameHelper.playSound(R.raw.common_btn, 0.5f);
        };
        binder.setOnClickListener(R.id.tvUpdate, listener);
        binder.setOnClickListener(R.id.ivCloseUpdate, listener);
    }
}
