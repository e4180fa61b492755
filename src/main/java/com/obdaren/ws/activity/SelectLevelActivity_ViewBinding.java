/*
 * Connects a SelectLevelActivity to its inflated layout. The constructor puts the level
 * RecyclerView and the coin LinearLayout into the activity's fields, then gives the back button
 * click and touch listeners and keeps that button in viewIvBack. unbind() reverses this, and it
 * may run only once.
 */
package com.obdaren.ws.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rumtel.word.search.puzzle.children.R;

import unnamed.SelectLevelClickListener;
import unnamed.SelectLevelTouchListener;
import butterknife.internal.Utils;

public class SelectLevelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Null means the bindings are already cleared.
   */
  public SelectLevelActivity target;

  /**
   * Kept so unbind() can detach the back button's listeners, because the activity has no field for
   * this view.
   */
  public View viewIvBack;

  @SuppressLint("ClickableViewAccessibility")
  public SelectLevelActivity_ViewBinding(final SelectLevelActivity target, View source) {
    this.target = target;

    View view;
    target.rvSelectLevel = Utils.findRequiredViewAsType(source, R.id.rvSelectLevel, "field 'rvSelectLevel'", RecyclerView.class);
    target.llCoins = Utils.findRequiredViewAsType(source, R.id.llCoins, "field 'llCoins'", LinearLayout.class);
    // The description string is only used in the error raised when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick' and method 'onTouch'");
    viewIvBack = view;
    view.setOnClickListener(new SelectLevelClickListener(this, target));
    view.setOnTouchListener(new SelectLevelTouchListener(this, target));
  }

  @Override
  public void unbind() {
    SelectLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown, so a second unbind() call fails at the null check above.
    this.target = null;

    target.rvSelectLevel = null;
    target.llCoins = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack.setOnTouchListener(null);
    viewIvBack = null;
  }
}
