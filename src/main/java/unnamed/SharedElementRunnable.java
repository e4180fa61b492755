/*
 * Renames shared-element views for a transition. Each view's current transition name is looked up
 * as a value in namedViews and replaced with the key that maps to it, through
 * TransitionHelper.findKeyForValue.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class SharedElementRunnable implements Runnable {

        public final TransitionHelper sTransitionImpl;
        public final Map namedViews;
        public final ArrayList<View> views;

        public SharedElementRunnable(TransitionHelper sTransitionImpl,
                                     ArrayList<View> views,
                                     Map namedViews) {
            this.sTransitionImpl = sTransitionImpl;
            this.views = views;
            this.namedViews = namedViews;
        }

        public void run() {
            int numSharedElements = views.size();
            for (int i = 0; i < numSharedElements; i++) {
                View view = views.get(i);
                String name = androidx.core.view.ViewCompat.getTransitionName(view);
                // Views with no transition name are left alone; the list size is read once before
                // the loop, so the list must not change while the loop runs.
                if (name != null) {
                    androidx.core.view.ViewCompat.setTransitionName(view, TransitionHelper.findKeyForValue(namedViews,
                            name));
                }
            }
        }
    }
