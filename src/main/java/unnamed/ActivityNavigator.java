/*
 * Opens screens through static calls: by class through ActivityUtils, or by intent when a result
 * is wanted.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

public class ActivityNavigator {

    /**
     * Opens a screen over the one on top.
     */
    public static void start(Class<? extends Activity> cls) {
        ActivityUtils.startActivity(cls);
    }

    /**
     * The result returns to this activity's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
