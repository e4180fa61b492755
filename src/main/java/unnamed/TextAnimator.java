package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Shows a new text on a counter with a short pop.
 */
public class TextAnimator {

    public static void animate(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        AnimUtil.scale(view, 150L, anim -> AnimUtil.scale(view, 150L, null, 1.4f, 1f), 1f, 1.4f);
    }
}
