/*
 * When a word string arrives, starts the game level with it and then raises the ad manager's
 * shared action count.
 */
package unnamed;

import com.obdaren.ws.activity.GameLevelActivity;

public class WordCallback extends ResultCallback<String> {

    public final GameLevelActivity activity;

    public WordCallback(GameLevelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(String s) {
        activity.startLevel(s);

        AdManager.actionCount++;
    }
}
