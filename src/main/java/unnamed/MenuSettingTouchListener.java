/*
 * Sends every touch event on a MenuActivity view to the activity's onTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obdaren.ws.activity.MenuActivity;
import com.obdaren.ws.activity.MenuActivity_ViewBinding;

public class MenuSettingTouchListener implements View.OnTouchListener {

    public final MenuActivity_ViewBinding binding;
    public final MenuActivity activity;

    public MenuSettingTouchListener(MenuActivity_ViewBinding binding,
                                    MenuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Whatever onTouch returns is passed back, and true consumes the event, so the view's own
     * touch handling, including its click, never sees it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onTouch(v, event);
    }
}
