/*
 * Passes every touch on a game level view to that screen's onTouch, which decides per view and
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obdaren.ws.activity.GameLevelActivity;
import com.obdaren.ws.activity.GameLevelActivity_ViewBinding;

public class BackTouchListener implements View.OnTouchListener {

    public final GameLevelActivity_ViewBinding binding;
    public final GameLevelActivity activity;

    public BackTouchListener(GameLevelActivity_ViewBinding binding, GameLevelActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * True consumes the event, so the view's own click handling never sees it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onTouch(v, event);
    }
}
