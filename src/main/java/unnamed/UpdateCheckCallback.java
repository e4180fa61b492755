package unnamed;

import android.widget.TextView;

import com.obdaren.ws.activity.SettingActivity;
import com.rumtel.word.search.puzzle.children.R;

import java.util.Map;

/**
 * Gets the remote "update_info" value, e.g. {"versionName":"1.2.0","content":"What is new"}.
 * A versionName newer than the installed one shows the update dialog with the content; anything
 * else (equal, older, missing) says the app is up to date.
 */
public class UpdateCheckCallback implements AnimUtil.Callback {

    public final SettingActivity activity;

    public UpdateCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        Map<?, ?> info = result instanceof Map ? (Map<?, ?>) result : null;
        if (info == null || !isNewer(MapUtils.getString(info, "versionName"), AppVersion.getVersionName())) {
            ToastUtil.show(R.string.up_to_date);
            return;
        }
        MenuDialog updateDialog = SettingActivity.getUpdateDialog(activity);
        if (updateDialog == null) {
            updateDialog = SettingActivity.setUpdateDialog(activity,
                    new MenuDialog.Builder(activity, R.layout.pv_update, activity.updateDialogCallback).build());
        }
        ((TextView) updateDialog.getContentView().findViewById(R.id.tvUpdateContent))
                .setText(MapUtils.getString(info, "content"));
        updateDialog.show(activity.tvVersionName);
    }

    /**
     * Compares dotted versions part by part as numbers: "1.10" is newer than "1.9.3".
     */
    public static boolean isNewer(String version, String current) {
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? AnimUtil.toInt(a[i]) : 0;
            int y = i < b.length ? AnimUtil.toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
