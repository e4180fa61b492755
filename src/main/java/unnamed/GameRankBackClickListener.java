/*
 * Extends ButterKnife's DebouncingOnClickListener, whose onClick drops rapid repeats and calls
 * doClick, which hands the view to GameRankActivity.onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obdaren.ws.activity.GameRankActivity;
import com.obdaren.ws.activity.GameRankActivity_ViewBinding;

/**
 * Forwards the rank game's back button clicks (debounced) to the activity.
 */
public class GameRankBackClickListener extends DebouncingOnClickListener {

    public final GameRankActivity_ViewBinding binding;
    public final GameRankActivity activity;

    public GameRankBackClickListener(GameRankActivity_ViewBinding binding,
                                     GameRankActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
