/*
 * Routes clicks on a settings view to SettingActivity.onClick; the butterknife debouncing base
 * filters out repeated clicks in quick succession before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obdaren.ws.activity.SettingActivity;
import com.obdaren.ws.activity.SettingActivity_ViewBinding;

public class SettingClickListener extends DebouncingOnClickListener {

    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity_ViewBinding binding,
                                SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
