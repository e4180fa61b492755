package unnamed;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

import androidx.media.MediaBrowserServiceCompat;

/**
 * Forwards results to a ResultReceiver and picks the result code by the path taken.
 */
public class ServiceResultCallback extends MediaBrowserServiceCompat.i {
  public final MediaBrowserServiceCompat service;
  public final ResultReceiver resultReceiver;

  public ServiceResultCallback(
    MediaBrowserServiceCompat service, Object object, ResultReceiver receiver
  ) {
    super(object);
    this.service = service;
    this.resultReceiver = receiver;
  }

  @Override
  public void a(Object object) {
    sendResult((Bundle) object);
  }

  /**
   * Sends code 0, while the Bundle override below sends -1, so receivers can tell the two paths
   * apart.
   */
  public void sendResult(Bundle bundle) {
    resultReceiver.send(0, bundle);
  }

  @Override
  public void a(Bundle bundle) {
    resultReceiver.send(-1, bundle);
  }
}
