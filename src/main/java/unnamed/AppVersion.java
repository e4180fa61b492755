/*
 * Reads the installed package's version name through the application context.
 */
package unnamed;

import android.content.pm.PackageManager;

public class AppVersion {

    public static String getVersionName() {
        try {
            return AppHelper.app.getPackageManager().getPackageInfo(AppHelper.app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
