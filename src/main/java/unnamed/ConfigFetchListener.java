/*
 * Finishes a remote config fetch started from an activity. The loading indicator is dismissed
 * whatever the outcome. On success the update_info string from GameHelper's remote config is
 * parsed as JSON and passed to the callback; a failure is only logged with its exception.
 */
package unnamed;

import com.obdaren.ws.activity.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    public final BaseActivity activity;
    public final AnimUtil.Callback callback;

    public ConfigFetchListener(BaseActivity activity,
                               AnimUtil.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        activity.dismissLoading();
        if (task.isSuccessful()) {
            Logger.info("FirebaseRemoteConfig", "Config params updated: " + task.getResult());
            Object updateInfo = JsonUtil.fromJson(Object.class,
                    GameHelper.getRemoteConfig().getString("update_info"));
            callback.onResult(updateInfo);
        } else {
            Logger.error("FirebaseRemoteConfig", task.getException().toString());
        }
    }
}
