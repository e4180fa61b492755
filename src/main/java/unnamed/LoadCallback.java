package unnamed;

import com.obdaren.ws.activity.GameRankActivity;

/**
 * Starts the rank game once its puzzle is generated.
 */
public class LoadCallback extends ResultCallback<Object> {

    public final GameRankActivity activity;

    public LoadCallback(GameRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.restartGame();
    }
}
