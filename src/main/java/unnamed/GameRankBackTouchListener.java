/*
 * A View.OnTouchListener that hands each event to GameRankActivity.onTouch, holding the binding
 * and activity it was built with.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obdaren.ws.activity.GameRankActivity;
import com.obdaren.ws.activity.GameRankActivity_ViewBinding;

/**
 * Forwards touches on the rank game's back button to the activity.
 */
public class GameRankBackTouchListener implements View.OnTouchListener {

    public final GameRankActivity_ViewBinding binding;
    public final GameRankActivity activity;

    public GameRankBackTouchListener(GameRankActivity_ViewBinding binding,
                                     GameRankActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onTouch(v, event);
    }
}
