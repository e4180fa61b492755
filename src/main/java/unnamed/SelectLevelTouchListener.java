/*
 * Passes every touch event on a SelectLevelActivity view to the activity's onTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obdaren.ws.activity.SelectLevelActivity;
import com.obdaren.ws.activity.SelectLevelActivity_ViewBinding;

public class SelectLevelTouchListener implements View.OnTouchListener {

    public final SelectLevelActivity_ViewBinding binding;
    public final SelectLevelActivity activity;

    public SelectLevelTouchListener(SelectLevelActivity_ViewBinding binding, SelectLevelActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The return value decides who owns the event. True consumes it so the view sees neither the
     * touch nor a click, and false lets the view process it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onTouch(v, event);
    }
}
