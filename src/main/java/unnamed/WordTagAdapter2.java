package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.obdaren.ws.activity.GameRankActivity;
import com.rumtel.word.search.puzzle.children.R;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * TagAdapter of the rank game's words, as WordTagAdapter is for the level game.
 */
public class WordTagAdapter2 extends BaseTagAdapter<String> {

    public final GameRankActivity activity;

    public WordTagAdapter2(GameRankActivity activity, List<String> datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public View createView(FlowLayout parent, int position, String s) {
        final TextView tv = (TextView) LayoutInflater.from(activity.context).inflate(R.layout.flow_layout_tv, parent, false);
        tv.setText(s);
        tv.setTextColor(Color.parseColor("#9D9D9D"));
        tv.setBackgroundResource(R.drawable.shape_word_unfind);

        // Only words already present in the word view's paths get the found style; every other
        // word keeps the grey unfound look set above.
        if (activity.mWordView.paths.keySet().contains(s)) {
            // The word equal to the tflWords tag is flipped instead: it turns 0→90 until edge-on,
            // the style is swapped while it is invisible, then it turns -90→0.
            if (s.equals(activity.tflWords.getTag())) {
                AnimUtil.animate(tv, "rotationY", 600,
                        new AccelerateInterpolator(), anim -> {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.drawable.shape_word_finded);
                            AnimUtil.animate(tv, "rotationY", 600,
                                    new DecelerateInterpolator(), null, new float[]{-90f, 0f});
                        },
                        new float[]{0f, 90f});
            } else {
                // Other found words take the found style at once, without animation.
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_word_finded);
            }
        }

        return tv;
    }
}
