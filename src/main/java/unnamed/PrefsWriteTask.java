package unnamed;

import android.content.Context;

/**
 * Defers FacebookSdk.publishInstallAsync for one prefs file to whichever thread runs it.
 */
public final class PrefsWriteTask implements Runnable {

    public final Context context;
    public final String prefsName;

    public PrefsWriteTask(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    @Override
    public void run() {
        com.facebook.FacebookSdk.publishInstallAsync(context, prefsName);
    }

}
