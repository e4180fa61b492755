/*
 * Wires the game-level screen's views into the fields of a GameLevelActivity, attaches click and
 * touch listeners to five tappable views, and undoes all of it in unbind. The constructor must run
 * against an inflated layout, because each required lookup fails with an error naming the quoted
 * field or method when its id is missing or has the wrong type. The five views that carry
 * listeners are kept in this object so unbind can detach their listeners after clearing the
 * activity's fields. unbind may be called only once per binding.
 */
package com.obdaren.ws.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obdaren.ws.view.WordView;
import com.rumtel.word.search.puzzle.children.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import unnamed.BackClickListener;
import unnamed.BackTouchListener;
import unnamed.PropFillClickListener;
import unnamed.PropFillTouchListener;
import unnamed.PropHelpClickListener;
import unnamed.PropHelpTouchListener;
import unnamed.PropTimeClickListener;
import unnamed.PropTimeTouchListener;
import unnamed.RestartClickListener;
import unnamed.RestartTouchListener;
import butterknife.internal.Utils;

public class GameLevelActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, where a null value marks the binding as
     * already released.
     */
    public GameLevelActivity target;

    public View viewBack;
    public View viewRestart;
    public View viewPropFill;
    public View viewPropHelp;
    public View viewPropTime;

    @SuppressLint("ClickableViewAccessibility")
    public GameLevelActivity_ViewBinding(final GameLevelActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and listeners, so each one is cast and
        // stored before the next lookup overwrites it.
        View view;
        target.llCoins = Utils.findRequiredViewAsType(source, R.id.llCoins, "field 'llCoins'", LinearLayout.class);
        target.llCurrPass = Utils.findRequiredViewAsType(source, R.id.llCurrPass, "field 'llCurrPass'", LinearLayout.class);
        target.tvCurrProgress = Utils.findRequiredViewAsType(source, R.id.tvCurrProgress, "field 'tvCurrProgress'", TextView.class);
        target.tvCurrWord = Utils.findRequiredViewAsType(source, R.id.tvCurrWord, "field 'tvCurrWord'", TextView.class);
        target.tvCurrTimer = Utils.findRequiredViewAsType(source, R.id.tvCurrTimer, "field 'tvCurrTimer'", TextView.class);
        target.tflWords = Utils.findRequiredViewAsType(source, R.id.tflWords, "field 'tflWords'", TagFlowLayout.class);
        target.mWordView = Utils.findRequiredViewAsType(source, R.id.wordView, "field 'mWordView'", WordView.class);
        target.flMainBoard = Utils.findRequiredViewAsType(source, R.id.flMainBoard, "field 'flMainBoard'", FrameLayout.class);
        target.llProps = Utils.findRequiredViewAsType(source, R.id.llProps, "field 'llProps'", LinearLayout.class);
        target.tvPropNumFill = Utils.findRequiredViewAsType(source, R.id.tvPropNumFill, "field 'tvPropNumFill'", TextView.class);
        target.tvPropNumHelp = Utils.findRequiredViewAsType(source, R.id.tvPropNumHelp, "field 'tvPropNumHelp'", TextView.class);
        target.tvPropNumTime = Utils.findRequiredViewAsType(source, R.id.tvPropNumTime, "field 'tvPropNumTime'", TextView.class);
        target.ivPropTime = Utils.findRequiredViewAsType(source, R.id.ivPropTime, "field 'ivPropTime'", ImageView.class);
        // The description lists the field and both methods, so a failed lookup names everything
        // that depends on this id.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack', method 'onClick', and method 'onTouch'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewBack = view;
        // Each listener object is built with both this binding and the target activity, and the
        // same view gets a click listener and a touch listener.
        view.setOnClickListener(new BackClickListener(this, target));
        view.setOnTouchListener(new BackTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.ivRestart, "field 'ivRestart', method 'onClick', and method 'onTouch'");
        target.ivRestart = Utils.castView(view, R.id.ivRestart, "field 'ivRestart'", ImageView.class);
        viewRestart = view;
        view.setOnClickListener(new RestartClickListener(this, target));
        view.setOnTouchListener(new RestartTouchListener(this, target));
        // The three prop frames get listeners but no activity field, so only this binding keeps a
        // reference to them.
        view = Utils.findRequiredView(source, R.id.flPropFill, "method 'onClick' and method 'onTouch'");
        viewPropFill = view;
        view.setOnClickListener(new PropFillClickListener(this, target));
        view.setOnTouchListener(new PropFillTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.flPropHelp, "method 'onClick' and method 'onTouch'");
        viewPropHelp = view;
        view.setOnClickListener(new PropHelpClickListener(this, target));
        view.setOnTouchListener(new PropHelpTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.flPropTime, "method 'onClick' and method 'onTouch'");
        viewPropTime = view;
        view.setOnClickListener(new PropTimeClickListener(this, target));
        view.setOnTouchListener(new PropTimeTouchListener(this, target));
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled; a
        // second call then finds null and throws.
        GameLevelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the layout be released while the activity object
        // is still referenced.
        target.llCoins = null;
        target.llCurrPass = null;
        target.tvCurrProgress = null;
        target.tvCurrWord = null;
        target.tvCurrTimer = null;
        target.tflWords = null;
        target.mWordView = null;
        target.flMainBoard = null;
        target.llProps = null;
        target.tvPropNumFill = null;
        target.tvPropNumHelp = null;
        target.tvPropNumTime = null;
        target.ivPropTime = null;
        target.ivBack = null;
        target.ivRestart = null;

        // Listeners are detached before the view references are dropped, since clearing only the
        // fields would leave the listeners, which were built with this binding and activity,
        // attached to the views.
        viewBack.setOnClickListener(null);
        viewBack.setOnTouchListener(null);
        viewBack = null;
        viewRestart.setOnClickListener(null);
        viewRestart.setOnTouchListener(null);
        viewRestart = null;
        viewPropFill.setOnClickListener(null);
        viewPropFill.setOnTouchListener(null);
        viewPropFill = null;
        viewPropHelp.setOnClickListener(null);
        viewPropHelp.setOnTouchListener(null);
        viewPropHelp = null;
        viewPropTime.setOnClickListener(null);
        viewPropTime.setOnTouchListener(null);
        viewPropTime = null;
    }
}
