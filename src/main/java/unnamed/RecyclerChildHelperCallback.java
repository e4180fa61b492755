package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards child management to the wrapped RecyclerView and adds holder-state checks on attach and
 * detach.
 */
public class RecyclerChildHelperCallback implements ChildHelper.Callback {
  public final RecyclerView recyclerView;

  public RecyclerChildHelperCallback(RecyclerView view) {
    recyclerView = view;
  }

  @Override
  public int getChildCount() {
    return recyclerView.getChildCount();
  }

  @Override
  public int indexOfChild(View view) {
    return recyclerView.indexOfChild(view);
  }

  @Override
  public void removeViewAt(int index) {
    View child = recyclerView.getChildAt(index);
    if (child != null) {
      recyclerView.b(child);
      child.clearAnimation();
    }
    recyclerView.removeViewAt(index);
  }

  @Override
  public void onEnteredHiddenState(View child) {
    RecyclerView.w vh = RecyclerView.g(child);
    if (vh != null) {
      vh.b(recyclerView);
    }
  }

  @Override
  public void addView(View child, int index) {
    recyclerView.addView(child, index);
    recyclerView.a(child);
  }

  @Override
  public void removeAllViews() {
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      recyclerView.b(child);
      child.clearAnimation();
    }
    recyclerView.removeAllViews();
  }

  @Override
  public View getChildAt(int index) {
    return recyclerView.getChildAt(index);
  }

  @Override
  public void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
    RecyclerView.w vh = RecyclerView.g(child);
    if (vh != null) {
      if (!vh.s() && !vh.y()) {
        throw new IllegalArgumentException("Called attach on a child which is not detached: "
          + vh
          + recyclerView.n());
      }
      vh.d();
    }
    RecyclerView.a(recyclerView, child, index, params);
  }

  @Override
  public RecyclerView.w getChildViewHolder(View view) {
    return RecyclerView.g(view);
  }

  @Override
  public void detachViewFromParent(int index) {
    final View view = getChildAt(index);
    if (view != null) {
      final RecyclerView.w vh = RecyclerView.g(view);
      if (vh != null) {
        if (vh.s() && !vh.y()) {
          throw new IllegalArgumentException("called detach on an already detached child "
            + vh + recyclerView.n());
        }
        // flag the holder as temporarily detached
        vh.a(256);
      }
    }
    RecyclerView.a(recyclerView, index);
  }

  @Override
  public void onLeftHiddenState(View child) {
    RecyclerView.w vh = RecyclerView.g(child);
    if (vh != null) {
      vh.a(recyclerView);
    }
  }
}
