/*
 * Binds each ranking entry, a gson map with "name" and "time", into one dialog row as ItemAdapter
 * asks for each position. The rank shown comes only from the position, so the list must already be
 * in ranking order.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.obdaren.ws.activity.RankActivity;
import com.rumtel.word.search.puzzle.children.R;

import java.util.List;

/**
 * Rows of the ranking dialog: rank, name and time; the first three get a cup.
 */
public class RankPvAdapter extends ItemAdapter<LinkedTreeMap<String, Object>> {

    public final RankActivity activity;

    public RankPvAdapter(RankActivity activity, Activity context, List<LinkedTreeMap<String, Object>> data,
                         int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void onBind(ViewBinder holder, LinkedTreeMap<String, Object> item, int position) {
        // Ranks start at 1: position 0 shows "1".
        holder.setText(R.id.tvRankNo, String.valueOf(position + 1));
        holder.setText(R.id.tvRankName, MapUtils.getString(item, "name"));
        RankActivity.formatTimeOf(activity, MapUtils.getInt(item, "time"), (TextView) holder.getView(R.id.tvRankTime));

        ImageView ivCup = (ImageView) holder.getView(R.id.ivRankCup);
        // Positions 0, 1 and 2 get that place's cup from the activity; every later row hides the
        // cup, which also clears a cup left over on a recycled row.
        if (position < 3) {
            ivCup.setImageResource(RankActivity.getCupResourceOf(activity, position));
            ivCup.setVisibility(View.VISIBLE);
        } else {
            ivCup.setVisibility(View.GONE);
        }
    }
}
