package unnamed;

import android.content.Context;

/**
 * Defers FacebookSdk.publishInstallAsync for one application id to whichever thread runs it.
 */
public final class PublishInstallTask implements Runnable {

    public final Context context;
    public final String applicationId;

    public PublishInstallTask(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
        com.facebook.FacebookSdk.publishInstallAsync(context, applicationId);
    }

}
