package unnamed;

import android.os.Handler;
import android.os.Message;

public class DispatchCallback implements Handler.Callback {

  public final TaskDispatcher dispatcher;

  /**
   * Instances of this class use {@code dispatcher} object to fulfill obligations described in
   * {@link Handler.Callback#handleMessage(Message)}.
   *
   * @param dispatcher used to process messages
   */
  public DispatchCallback(TaskDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  /**
   * what 0 submits pending work; what 1 completes the Runnable in obj, which must be a Runnable.
   * Every message, known or not, is reported handled.
   */
  @Override public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        dispatcher.submitPending();
        break;
      case 1:
        dispatcher.complete((Runnable) msg.obj);
        break;
    }
    return true;
  }
}
