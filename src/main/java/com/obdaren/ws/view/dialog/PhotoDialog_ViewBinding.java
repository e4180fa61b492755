/*
 * Fills the three PhotoDialog button fields from a source view by resource id and clears them in
 * unbind; Butter Knife's findRequiredViewAsType throws if a view is absent or not a Button.
 */
package com.obdaren.ws.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.rumtel.word.search.puzzle.children.R;

import butterknife.internal.Utils;

public class PhotoDialog_ViewBinding implements Unbinder {
  public PhotoDialog target;

  public PhotoDialog_ViewBinding(PhotoDialog target, View source) {
    this.target = target;

    target.mBtnCloseDlg = Utils.findRequiredViewAsType(source, R.id.btnCloseDlg, "field 'mBtnCloseDlg'",Button.class);
    target.mBtnCameraPick = Utils.findRequiredViewAsType(source, R.id.btnCameraPick, "field 'mBtnCameraPick'",Button.class);
    target.mBtnGalleryPick = Utils.findRequiredViewAsType(source, R.id.btnGalleryPick, "field 'mBtnGalleryPick'",Button.class);
  }

  @Override
  public void unbind() {
    PhotoDialog target = this.target;
    // unbind works only once, because target is already null on a second call, which then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCloseDlg = null;
    target.mBtnCameraPick = null;
    target.mBtnGalleryPick = null;
  }
}
