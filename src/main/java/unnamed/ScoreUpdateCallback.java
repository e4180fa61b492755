package unnamed;

import com.obdaren.ws.activity.RankActivity;
import com.obdaren.ws.dataclass.DataClass;

/**
 * After a time is uploaded: its stored best loses the +10000 upload flag, then the ranking of its
 * grid size is shown.
 */
public class ScoreUpdateCallback extends ResultCallback<DataClass> {

    public final RankActivity activity;
    public final int pos;
    public final int time;
    public final int gridNum;

    public ScoreUpdateCallback(RankActivity activity, int pos, int time, int gridNum) {
        this.activity = activity;
        this.pos = pos;
        this.time = time;
        this.gridNum = gridNum;
    }

    @Override
    public void onResult(DataClass result) {
        // Only the uploaded time is unflagged: "0,10075,0" with pos 1 and time 75 gives "0,75,0".
        String[] times = Preferences.get("key_best_time", "").split(",");
        if (pos < times.length && AnimUtil.toInt(times[pos]) == time + 10000) {
            times[pos] = String.valueOf(time);
            Preferences.put("key_best_time", String.join(",", times));
        }
        RankActivity.requestRankListOf(activity, gridNum);
    }
}
