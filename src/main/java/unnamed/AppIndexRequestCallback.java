package unnamed;

import com.facebook.GraphRequest;
import unnamed.Logger;

public final class AppIndexRequestCallback implements GraphRequest.Callback {

  @Override
  public void onCompleted(com.facebook.GraphResponse response) {
    // The response is not inspected; every completion logs the same message.
    Logger.log(
        LogBehavior.APP_EVENTS,
        AppIndexer.getTag(),
        "App index sent to FB!");
  }
}
