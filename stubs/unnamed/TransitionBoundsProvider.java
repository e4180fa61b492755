// Stand-in for the fragment library's transition helper: only getBoundsOnScreen, which FragmentTransitionRunnable calls.
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class TransitionBoundsProvider {

    public void getBoundsOnScreen(View view, Rect epicenter) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        epicenter.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }
}
