// Stand-in for the fragment library's transition code: only the shared element dispatch FragmentTransitionRunnable calls.
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionUtil {

    public static void dispatchSharedElementCallback(Fragment inFragment, Fragment outFragment, boolean isPop,
                                                     SharedElementMap sharedElements, boolean isStart) {
        // Nothing to call: androidx keeps a fragment's SharedElementCallback package-private
        // (Fragment.getEnterTransitionCallback), out of reach from this package.
    }
}
