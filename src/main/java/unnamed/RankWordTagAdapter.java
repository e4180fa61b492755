package unnamed;

import com.obdaren.ws.activity.GameRankActivity;

import java.util.List;

/**
 * TagAdapter of the rank game's words, as WordTagAdapter is for the level game.
 */
public class RankWordTagAdapter extends WordTagAdapter {

    public RankWordTagAdapter(GameRankActivity activity, List<String> datas) {
        super(activity.context, activity.mWordView, activity.tflWords, datas);
    }
}
