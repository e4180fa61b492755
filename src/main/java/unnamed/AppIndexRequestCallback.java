/*
 * Logs a fixed app-events message tagged with AppIndexer's tag when a graph request completes; the
 * response itself is ignored.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Logger;

public final class AppIndexRequestCallback implements GraphRequest.Callback {

  @Override
  public void onCompleted(com.facebook.GraphResponse response) {
    Logger.log(
        LoggingBehavior.APP_EVENTS,
        AppIndexer.getTag(),
        "App index sent to FB!");
  }
}
