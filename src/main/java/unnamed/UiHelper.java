package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Storage set up at start, once writing to external storage is allowed.
 */
public class UiHelper {

    public static void initStorage() {
        File dir = new File(Environment.getExternalStorageDirectory(), AppHelper.app.getPackageName());
        if (dir.exists() || dir.mkdirs()) {
            CoinWallet.storageDir = dir.getPath();
        }
    }
}
