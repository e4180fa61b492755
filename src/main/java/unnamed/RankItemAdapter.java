package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.obdaren.ws.activity.RankActivity;
import com.rumtel.word.search.puzzle.children.R;

import java.util.List;

/**
 * The rank screen's tiles, one per grid size: its size and best time. A tap picks the tile and
 * uploads its time or shows its ranking.
 */
public class RankItemAdapter extends ItemAdapter<LinkedTreeMap<String, Object>> {

    public final RankActivity activity;

    public RankItemAdapter(RankActivity activity, Activity context, List<LinkedTreeMap<String, Object>> data,
                           int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void onBind(ViewBinder holder, LinkedTreeMap<String, Object> item, int position) {
        int gridNum = MapUtils.getInt(item, "gridNum");
        holder.setText(R.id.tvRankGrid, gridNum + "x" + gridNum);

        // A time still to be uploaded carries +10000; 0 (or "") means no time yet.
        int time = MapUtils.getInt(item, "bestTime") % 10000;
        TextView tvTime = (TextView) holder.getView(R.id.tvRankBestTime);
        if (time > 0) {
            RankActivity.formatTimeOf(activity, time, tvTime);
        } else {
            tvTime.setText("");
        }

        holder.root.setOnClickListener(v -> {
            RankActivity.setBestRecord(activity, item);
            activity.submitScore(item);
        });
    }
}
