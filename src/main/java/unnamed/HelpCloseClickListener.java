/*
 * Bridges ButterKnife's debounced click listener to HelpActivity: doClick, called by the base
 * class after filtering, passes the clicked view to the activity's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obdaren.ws.activity.HelpActivity;
import com.obdaren.ws.activity.HelpActivity_ViewBinding;

/**
 * Forwards the debounced click to the activity's onClick.
 */
public class HelpCloseClickListener extends DebouncingOnClickListener {

    public final HelpActivity_ViewBinding binding;
    public final HelpActivity activity;

    /**
     * Keeps the binding alongside the activity; only the activity is used when a click arrives.
     */
    public HelpCloseClickListener(HelpActivity_ViewBinding binding, HelpActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
