/*
 * Hands clicks on a SelectLevelActivity view to the activity's onClick, with ButterKnife's
 * debouncing listener in front.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obdaren.ws.activity.SelectLevelActivity;
import com.obdaren.ws.activity.SelectLevelActivity_ViewBinding;

public class SelectLevelClickListener extends DebouncingOnClickListener {

    public final SelectLevelActivity_ViewBinding binding;
    public final SelectLevelActivity activity;

    public SelectLevelClickListener(SelectLevelActivity_ViewBinding binding, SelectLevelActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called by the base only for the first click of a main-loop pass; the clicked view is passed
     * on unchanged.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
