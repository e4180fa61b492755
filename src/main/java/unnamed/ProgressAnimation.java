package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Drives the refresh layout's progress from the animation clock. The Transformation is never
 * touched.
 */
public class ProgressAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;
    public ProgressAnimation(SwipeRefreshLayout layout){
        refreshLayout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Each frame passes the interpolated time straight to the layout.
        refreshLayout.c(interpolatedTime);
    }
}
