/*
 * Binds the eight TitleBar view fields to views found by id in a source view and clears them again
 * on unbind. A binding is used once: construct it after the layout exists, then call unbind at
 * most once.
 */
package com.obdaren.ws.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rumtel.word.search.puzzle.children.R;

import butterknife.internal.Utils;

public class TitleBar_ViewBinding implements Unbinder {
  public TitleBar target;

  public TitleBar_ViewBinding(TitleBar target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so a layout missing any of these ids cannot be bound.
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mLlLeftBar = Utils.findRequiredViewAsType(source, R.id.llLeftBar, "field 'mLlLeftBar'", LinearLayout.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mLlRightBar = Utils.findRequiredViewAsType(source, R.id.llRightBar, "field 'mLlRightBar'", LinearLayout.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleBar target = this.target;
    // Target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBar = null;
    target.mLlLeftBar = null;
    target.mIvLeft = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mLlRightBar = null;
    target.mIvRight = null;
    target.mTvRight = null;
  }
}
