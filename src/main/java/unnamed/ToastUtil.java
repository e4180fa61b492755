/*
 * Shows short toasts through the application context, so callers need no activity at hand.
 */
package unnamed;

import android.widget.Toast;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(AppHelper.app, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        // Resolves the string resource first, then shows it like any other text.
        show(AppHelper.app.getString(resId));
    }
}
