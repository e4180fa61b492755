/*
 * Connects a view click to RankActivity.onClick through butterknife's DebouncingOnClickListener
 * base, which decides which taps reach doClick at all.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obdaren.ws.activity.RankActivity;
import com.obdaren.ws.activity.RankActivity_ViewBinding;

/**
 * Forwards the rank screen's back button clicks (debounced) to the activity.
 */
public class RankBackClickListener extends DebouncingOnClickListener {

    public final RankActivity_ViewBinding binding;
    public final RankActivity activity;

    public RankBackClickListener(RankActivity_ViewBinding binding,
                                 RankActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The tapped View is passed on unchanged, so one onClick in the activity can serve several
        // buttons.
        activity.onClick(v);
    }
}
