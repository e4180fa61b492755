/*
 * Binds the ranked-game screen's views into a GameRankActivity's fields and registers its tap
 * handlers on a smaller set of ids than the level screen. Back and restart get both click and
 * touch listeners, while the timer area gets only a click listener and no activity field. unbind
 * clears the fields, detaches each listener that was set, and throws if called a second time.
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

import unnamed.GameRankBackClickListener;
import unnamed.GameRankBackTouchListener;
import unnamed.RankRestartClickListener;
import unnamed.RankRestartTouchListener;
import unnamed.RankTimerClickListener;
import butterknife.internal.Utils;

public class GameRankActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    public GameRankActivity target;

    public View viewBack;
    public View viewRestart;
    /**
     * Held only here because the timer view has no matching activity field, and unbind needs it to
     * remove the click listener.
     */
    public View viewTimer;

    @SuppressLint("ClickableViewAccessibility")
    public GameRankActivity_ViewBinding(final GameRankActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error quoting the given description if the id is absent
        // or the view is not of the requested class, so the activity layout must contain every id
        // bound here.
        target.llCoins = Utils.findRequiredViewAsType(source, R.id.llCoins, "field 'llCoins'", LinearLayout.class);
        target.llCurrPass = Utils.findRequiredViewAsType(source, R.id.llCurrPass, "field 'llCurrPass'", LinearLayout.class);
        target.tvCurrProgress = Utils.findRequiredViewAsType(source, R.id.tvCurrProgress, "field 'tvCurrProgress'", TextView.class);
        target.tvCurrWord = Utils.findRequiredViewAsType(source, R.id.tvCurrWord, "field 'tvCurrWord'", TextView.class);
        target.tvCurrTimer = Utils.findRequiredViewAsType(source, R.id.tvCurrTimer, "field 'tvCurrTimer'", TextView.class);
        target.tflWords = Utils.findRequiredViewAsType(source, R.id.tflWords, "field 'tflWords'", TagFlowLayout.class);
        target.mWordView = Utils.findRequiredViewAsType(source, R.id.wordView, "field 'mWordView'", WordView.class);
        target.flMainBoard = Utils.findRequiredViewAsType(source, R.id.flMainBoard, "field 'flMainBoard'", FrameLayout.class);
        // The found view is cast into the field and kept in viewBack before the shared variable is
        // reused for the restart button.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack', method 'onClick', and method 'onTouch'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new GameRankBackClickListener(this, target));
        view.setOnTouchListener(new GameRankBackTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.ivRestart, "field 'ivRestart', method 'onClick', and method 'onTouch'");
        target.ivRestart = Utils.castView(view, R.id.ivRestart, "field 'ivRestart'", ImageView.class);
        viewRestart = view;
        view.setOnClickListener(new RankRestartClickListener(this, target));
        view.setOnTouchListener(new RankRestartTouchListener(this, target));
        // Only a click listener is set here, so unbind clears only the click listener for this
        // view.
        view = Utils.findRequiredView(source, R.id.llTimer, "method 'onClick'");
        viewTimer = view;
        view.setOnClickListener(new RankTimerClickListener(this, target));
    }

    @Override
    public void unbind() {
        GameRankActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so the binding counts as released even though clearing
        // fields and listeners comes after.
        this.target = null;

        target.llCoins = null;
        target.llCurrPass = null;
        target.tvCurrProgress = null;
        target.tvCurrWord = null;
        target.tvCurrTimer = null;
        target.tflWords = null;
        target.mWordView = null;
        target.flMainBoard = null;
        target.ivBack = null;
        target.ivRestart = null;

        // Each retained view has its listeners detached before its reference is dropped, so later
        // taps no longer reach listeners built with this binding and activity.
        viewBack.setOnClickListener(null);
        viewBack.setOnTouchListener(null);
        viewBack = null;
        viewRestart.setOnClickListener(null);
        viewRestart.setOnTouchListener(null);
        viewRestart = null;
        viewTimer.setOnClickListener(null);
        viewTimer = null;
    }
}
