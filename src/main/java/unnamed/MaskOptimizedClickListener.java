package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obdaren.ws.activity.SettingActivity;
import com.obdaren.ws.activity.SettingActivity_ViewBinding;

/**
 * Forwards the debounced click to the activity's onClick.
 */
public class MaskOptimizedClickListener extends DebouncingOnClickListener {

    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public MaskOptimizedClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
