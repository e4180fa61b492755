package unnamed;

import com.obdaren.ws.dataclass.DataClass;

/**
 * Receives the score server's current time (milliseconds, read by gson as a Double); no screen
 * uses it yet, so it is logged.
 */
public class TimeResponseHandler extends ResultCallback<DataClass> {

    @Override
    public void onResult(DataClass result) {
        if (result.object instanceof Number) {
            Logger.info("TimeResponseHandler", "server time " + ((Number) result.object).longValue());
        }
    }
}
