/*
 * Decodes a drawable resource into a Bitmap using the application's resources.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    public static Bitmap decode(int resId) {
        return BitmapFactory.decodeResource(AppHelper.app.getResources(), resId);
    }
}
