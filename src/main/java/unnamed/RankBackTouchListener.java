/*
 * Passes each raw touch event on the rank screen's back button straight to RankActivity.onTouch,
 * with no filtering of its own.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obdaren.ws.activity.RankActivity;
import com.obdaren.ws.activity.RankActivity_ViewBinding;

/**
 * Forwards touches on the rank screen's back button to the activity.
 */
public class RankBackTouchListener implements View.OnTouchListener {

    public final RankActivity_ViewBinding binding;
    public final RankActivity activity;

    public RankBackTouchListener(RankActivity_ViewBinding binding,
                                 RankActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Android runs a touch listener before the view's own onTouchEvent, so a true result here
        // stops that view's click handling for this event.
        return activity.onTouch(v, event);
    }
}
