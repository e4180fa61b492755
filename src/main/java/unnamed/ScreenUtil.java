/*
 * Reads the display width in pixels from the application's resources rather than from an activity.
 */
package unnamed;

public class ScreenUtil {

    public static int getScreenWidth() {
        return AppHelper.app.getResources().getDisplayMetrics().widthPixels;
    }
}
