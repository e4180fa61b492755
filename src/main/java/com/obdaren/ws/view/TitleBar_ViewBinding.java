package com.obdaren.ws.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rumtel.word.search.puzzle.children.R;

import unnamed.ViewFinder;

public class TitleBar_ViewBinding implements Unbinder {
  public TitleBar target;

  /**
   * Fills the eight title-bar fields from views in source; each quoted string names the field that
   * lookup fills.
   */
  public TitleBar_ViewBinding(TitleBar target, View source) {
    this.target = target;

    target.mLlTitleBar = ViewFinder.findRequiredViewAsType(source, R.id.llTitleBar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mLlLeftBar = ViewFinder.findRequiredViewAsType(source, R.id.llLeftBar, "field 'mLlLeftBar'", LinearLayout.class);
    target.mIvLeft = ViewFinder.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvLeft = ViewFinder.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mLlRightBar = ViewFinder.findRequiredViewAsType(source, R.id.llRightBar, "field 'mLlRightBar'", LinearLayout.class);
    target.mIvRight = ViewFinder.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mTvRight = ViewFinder.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleBar target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the title bar keeps no views after unbinding.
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
