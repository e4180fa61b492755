/*
 * Passes each touch on the view to SettingActivity.onTouch, whose return value decides whether the
 * event counts as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obdaren.ws.activity.SettingActivity;
import com.obdaren.ws.activity.SettingActivity_ViewBinding;

public class PlayBgTouchListener implements View.OnTouchListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;
    public PlayBgTouchListener(SettingActivity_ViewBinding binding, SettingActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onTouch(v,event);
    }
}
