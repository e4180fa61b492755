package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdaren.ws.activity.RankActivity;
import com.rumtel.word.search.puzzle.children.R;

/**
 * Hides the ranking dialog's start button while its list scrolls, so a fling cannot start a game
 * (which may cost coins) by mistake; it comes back when the list rests.
 */
public class RankListScrollListener extends RecyclerView.OnScrollListener {

    public final RankListBinder binder;

    public RankListScrollListener(RankListBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RankActivity.getDialogBinder(binder.activity).setVisibility(R.id.llStartRank,
                newState == RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.INVISIBLE);
    }
}
