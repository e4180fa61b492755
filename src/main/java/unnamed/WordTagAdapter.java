/*
 * Builds the tag views for a flow of target words. Each word starts as a grey chip and takes the
 * found style when the word view already holds a path for it. The word stored as the flow layout's
 * tag gets an animated flip instead: it turns edge-on, swaps to the found style, then turns back.
 * One constructor takes these parts from a GameLevelActivity, and the other accepts them directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.obdaren.ws.activity.GameLevelActivity;
import com.obdaren.ws.view.WordView;
import com.rumtel.word.search.puzzle.children.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * TagAdapter
 */
public class WordTagAdapter extends BaseTagAdapter<String> {

    public final Context context;
    public final WordView wordView;
    public final TagFlowLayout tflWords;

    public WordTagAdapter(GameLevelActivity activity, List<String> datas) {
        this(activity.context, activity.mWordView, activity.tflWords, datas);
    }

    /**
     * For any game screen: the words its word view has found flip to the found style here.
     */
    public WordTagAdapter(Context context, WordView wordView, TagFlowLayout tflWords, List<String> datas) {
        super(datas);
        this.context = context;
        this.wordView = wordView;
        this.tflWords = tflWords;
    }

    @Override
    public View createView(FlowLayout parent, int position, String s) {
        final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_layout_tv, parent, false);
        tv.setText(s);
        tv.setTextColor(Color.parseColor("#9D9D9D"));
        tv.setBackgroundResource(R.drawable.shape_word_unfind);

        // A path stored under this word's key means the word is shown as found.
        if (wordView.paths.keySet().contains(s)) {
            if (s.equals(tflWords.getTag())) {
                // The first half turns from 0 to 90 degrees with acceleration. At its end the
                // style swaps while the chip is edge-on, and the second half turns from -90 to 0
                // with deceleration, so the new face appears to turn into view.
                AnimUtil.animate(tv, "rotationY", 600,
                        new AccelerateInterpolator(), anim -> {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.drawable.shape_word_finded);
                            AnimUtil.animate(tv, "rotationY", 600,
                                    new DecelerateInterpolator(), null, new float[]{-90f, 0f});
                        },
                        new float[]{0f, 90f});
            } else {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.shape_word_finded);
            }
        }

        return tv;
    }
}
