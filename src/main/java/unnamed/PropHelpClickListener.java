/*
 * Routes clicks on a GameLevelActivity view to the activity's onClick, behind ButterKnife's
 * debouncing listener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obdaren.ws.activity.GameLevelActivity;
import com.obdaren.ws.activity.GameLevelActivity_ViewBinding;

public class PropHelpClickListener extends DebouncingOnClickListener {

    public final GameLevelActivity_ViewBinding binding;
    public final GameLevelActivity activity;

    public PropHelpClickListener(GameLevelActivity_ViewBinding binding, GameLevelActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only for the first click in a main-loop pass; the base drops any further click until
     * its re-enable has run.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
