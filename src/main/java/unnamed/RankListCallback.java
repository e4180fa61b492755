package unnamed;

import android.view.View;

import com.obdaren.ws.activity.RankActivity;
import com.obdaren.ws.dataclass.DataClass;
import com.rumtel.word.search.puzzle.children.R;

import java.util.List;

/**
 * Receives a grid size's ranking (a list of entries with name and time, best first) and shows it
 * in the list dialog.
 */
public class RankListCallback extends ResultCallback<DataClass> {

    public final RankActivity activity;

    public RankListCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(DataClass result) {
        List<Object> pvList = RankActivity.getPvList(activity);
        pvList.clear();
        if (result.object instanceof List) {
            pvList.addAll((List<Object>) result.object);
        }
        RankActivity.getPvAdapter(activity).refresh();
        RankActivity.getDialogBinder(activity).setVisibility(R.id.tvRankListEmpty,
                pvList.isEmpty() ? View.VISIBLE : View.GONE);
        activity.dismissLoading();
        RankActivity.getListDialog(activity).show(activity.rvChalenge);
    }
}
