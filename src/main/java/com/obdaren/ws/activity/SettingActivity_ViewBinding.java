/*
 * Binds SettingActivity's layout. Five ImageViews are each found, cast into an activity field,
 * kept in a local view field, and given click and touch listeners. tvVersionName is only assigned
 * to its field. Six TextViews get listeners without any activity field. unbind() nulls the
 * activity fields, removes every listener, drops each kept view, and throws if it is called again.
 */
package com.obdaren.ws.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rumtel.word.search.puzzle.children.R;

import unnamed.SettingClickListener;
import unnamed.SettingTouchListener;
import unnamed.PlayBgTouchListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Null marks the bindings as cleared.
   */
  public SettingActivity target;

  /**
   * The view fields keep each view that has listeners, so unbind() can detach them even for views
   * the activity holds no field for.
   */
  public View viewIvPlaySound;

  public View viewIvPlayBg;

  public View viewIvClose;

  public View viewIvMaskSimple;

  public View viewIvMaskOptimized;

  public View viewTvRateApp;

  public View viewTvShareApp;

  public View viewTvSetName;

  public View viewTvCheckNewVersion;

  public View viewTvHelp;

  public View viewTvFollowFb;

  @SuppressLint("ClickableViewAccessibility")
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up once and uses it twice: cast to ImageView for the activity field, and as a
    // plain View for the listeners.
    view = Utils.findRequiredView(source, R.id.ivPlaySound, "field 'ivPlaySound', method 'onClick', and method 'onTouch'");
    target.ivPlaySound = Utils.castView(view, R.id.ivPlaySound, "field 'ivPlaySound'", ImageView.class);
    viewIvPlaySound = view;
    // Every bound view gets its own new listener instance, which is given this binding and the
    // activity.
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivPlayBg, "field 'ivPlayBg', method 'onClick', and method 'onTouch'");
    target.ivPlayBg = Utils.castView(view, R.id.ivPlayBg, "field 'ivPlayBg'", ImageView.class);
    viewIvPlayBg = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    // Only ivPlayBg gets PlayBgTouchListener. Every other view with a touch listener gets
    // SettingTouchListener.
    view.setOnTouchListener(new PlayBgTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose', method 'onClick', and method 'onTouch'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivMaskSimple, "field 'ivMaskSimple', method 'onClick', and method 'onTouch'");
    target.ivMaskSimple = Utils.castView(view, R.id.ivMaskSimple, "field 'ivMaskSimple'", ImageView.class);
    viewIvMaskSimple = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivMaskOptimized, "field 'ivMaskOptimized', method 'onClick', and method 'onTouch'");
    target.ivMaskOptimized = Utils.castView(view, R.id.ivMaskOptimized, "field 'ivMaskOptimized'", ImageView.class);
    viewIvMaskOptimized = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
    // Has no listener, so it gets no view field, and unbind() only nulls the activity's field.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    // These text views only need listeners, so they are kept in view fields here and never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tvRateApp, "method 'onClick' and method 'onTouch'");
    viewTvRateApp = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvShareApp, "method 'onClick' and method 'onTouch'");
    viewTvShareApp = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvSetName, "method 'onClick' and method 'onTouch'");
    viewTvSetName = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvCheckNewVersion, "method 'onClick' and method 'onTouch'");
    viewTvCheckNewVersion = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvHelp, "method 'onClick' and method 'onTouch'");
    viewTvHelp = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvFollowFb, "method 'onClick' and method 'onTouch'");
    viewTvFollowFb = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view.setOnTouchListener(new SettingTouchListener(this, target));
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The guard makes a second unbind() call fail instead of dereferencing views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the bound views.
    target.ivPlaySound = null;
    target.ivPlayBg = null;
    target.ivClose = null;
    target.ivMaskSimple = null;
    target.ivMaskOptimized = null;
    target.tvVersionName = null;

    // Removing both listeners from each kept view, then nulling it, covers every view that had
    // listeners attached in the constructor.
    viewIvPlaySound.setOnClickListener(null);
    viewIvPlaySound.setOnTouchListener(null);
    viewIvPlaySound = null;
    viewIvPlayBg.setOnClickListener(null);
    viewIvPlayBg.setOnTouchListener(null);
    viewIvPlayBg = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose.setOnTouchListener(null);
    viewIvClose = null;
    viewIvMaskSimple.setOnClickListener(null);
    viewIvMaskSimple.setOnTouchListener(null);
    viewIvMaskSimple = null;
    viewIvMaskOptimized.setOnClickListener(null);
    viewIvMaskOptimized.setOnTouchListener(null);
    viewIvMaskOptimized = null;
    viewTvRateApp.setOnClickListener(null);
    viewTvRateApp.setOnTouchListener(null);
    viewTvRateApp = null;
    viewTvShareApp.setOnClickListener(null);
    viewTvShareApp.setOnTouchListener(null);
    viewTvShareApp = null;
    viewTvSetName.setOnClickListener(null);
    viewTvSetName.setOnTouchListener(null);
    viewTvSetName = null;
    viewTvCheckNewVersion.setOnClickListener(null);
    viewTvCheckNewVersion.setOnTouchListener(null);
    viewTvCheckNewVersion = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp.setOnTouchListener(null);
    viewTvHelp = null;
    viewTvFollowFb.setOnClickListener(null);
    viewTvFollowFb.setOnTouchListener(null);
    viewTvFollowFb = null;
  }
}
