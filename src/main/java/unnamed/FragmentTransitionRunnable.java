/*
 * Runnable that dispatches the shared-element callback for a transition between two fragments.
 * Then, if a shared view exists, it has the bounds provider write that view's on-screen bounds
 * into the given Rect. All inputs are captured at construction, and false is always passed as the
 * last dispatch argument.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionRunnable implements Runnable {
  public final Fragment fromFragment;
  public final Fragment toFragment;
  public final boolean isPop;
  public final SharedElementMap transitionInfo;
  public final View sharedView;
  public final TransitionBoundsProvider sharedCallback;
  public final Rect sharedRect;

  public FragmentTransitionRunnable(
    Fragment fromFragment, Fragment toFragment, boolean isPop,
    SharedElementMap transitionInfo, View sharedView,
    TransitionBoundsProvider sharedCallback, Rect sharedRect
  ) {
    this.fromFragment = fromFragment;
    this.toFragment = toFragment;
    this.isPop = isPop;
    this.transitionInfo = transitionInfo;
    this.sharedView = sharedView;
    this.sharedCallback = sharedCallback;
    this.sharedRect = sharedRect;
  }

  @Override
  public void run() {
    FragmentTransitionUtil.dispatchSharedElementCallback(fromFragment, toFragment, isPop, transitionInfo, false);
    // sharedRect is filled in place. With no shared view it stays untouched and sharedCallback is
    // never called, so sharedCallback may be null in that case.
    if (sharedView != null) {
      sharedCallback.getBoundsOnScreen(sharedView, sharedRect);
    }
  }
}
