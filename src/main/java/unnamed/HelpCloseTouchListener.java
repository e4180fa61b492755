package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obdaren.ws.activity.HelpActivity;
import com.obdaren.ws.activity.HelpActivity_ViewBinding;

/**
 * Forwards every touch to the activity's onTouch, whose return value decides whether the event
 * is consumed.
 */
public class HelpCloseTouchListener implements View.OnTouchListener {

    public final HelpActivity_ViewBinding binding;
    public final HelpActivity activity;

    public HelpCloseTouchListener(HelpActivity_ViewBinding binding, HelpActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onTouch(v, event);
    }
}
