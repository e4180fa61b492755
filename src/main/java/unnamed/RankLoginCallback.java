package unnamed;

import com.obdaren.ws.activity.RankActivity;

import java.util.Map;

/**
 * Takes the name entered in the name dialog (a map with "name") as the rank screen's user name.
 */
public class RankLoginCallback implements AnimUtil.Callback {

    public final RankActivity activity;

    public RankLoginCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        RankActivity.setUserName(activity, MapUtils.getString((Map<?, ?>) result, "name"));
    }
}
