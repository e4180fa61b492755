/*
 * Connects MenuActivity's layout to the activity. The constructor finds each required view in
 * source, stores it in the activity's public fields, and attaches click and touch listener objects
 * built with this binding and the target; unbind reverses all of it. The llSignIn row gets
 * listeners but no field, while its icon ivSignIn is stored separately for animation. A binding
 * can be unbound only once.
 */
package com.obdaren.ws.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rumtel.word.search.puzzle.children.R;

import unnamed.MenuSettingClickListener;
import unnamed.MenuSettingTouchListener;
import unnamed.SignInClickListener;
import unnamed.SignInTouchListener;
import unnamed.SplashClickListener;
import unnamed.PlayClickListener;
import unnamed.PlayTouchListener;
import unnamed.RankClickListener;
import unnamed.RankTouchListener;
import butterknife.internal.Utils;

public class MenuActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks a binding that has already been unbound.
     */
    public MenuActivity target;

    /**
     * Kept only so that unbind can detach the listeners attached to these views.
     */
    public View splashView;
    public View playView;
    public View rankView;
    public View settingView;
    public View signInView;

    @SuppressLint("ClickableViewAccessibility")
    public MenuActivity_ViewBinding(final MenuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and methods in that error.
        view = Utils.findRequiredView(source, R.id.llSplash, "field 'llSplash' and method 'onClick'");
        // castView fails if the view found is not a LinearLayout.
        target.llSplash = Utils.castView(view, R.id.llSplash, "field 'llSplash'", LinearLayout.class);
        splashView = view;
        // The splash overlay gets a click listener but no touch listener.
        view.setOnClickListener(new SplashClickListener(this, target));
        target.pbLoadingAd = Utils.findRequiredViewAsType(source, R.id.pbLoadingAd, "field 'pbLoadingAd'", ProgressBar.class);
        target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.ivSignIn, "field 'ivSignIn'", ImageView.class);
        target.llCoins = Utils.findRequiredViewAsType(source, R.id.llCoins, "field 'llCoins'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvCommonPlay, "field 'tvCommonPlay', method 'onClick', and method 'onTouch'");
        target.tvCommonPlay = Utils.castView(view, R.id.tvCommonPlay, "field 'tvCommonPlay'", TextView.class);
        playView = view;
        view.setOnClickListener(new PlayClickListener(this, target));
        view.setOnTouchListener(new PlayTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvRank, "field 'tvRank', method 'onClick', and method 'onTouch'");
        target.tvRank = Utils.castView(view, R.id.tvRank, "field 'tvRank'", TextView.class);
        rankView = view;
        view.setOnClickListener(new RankClickListener(this, target));
        view.setOnTouchListener(new RankTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting', method 'onClick', and method 'onTouch'");
        target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
        settingView = view;
        view.setOnClickListener(new MenuSettingClickListener(this, target));
        view.setOnTouchListener(new MenuSettingTouchListener(this, target));
        // The sign-in row is bound for its listeners only; MenuActivity.onTouch animates ivSignIn
        // in its place.
        view = Utils.findRequiredView(source, R.id.llSignIn, "method 'onClick' and method 'onTouch'");
        signInView = view;
        view.setOnClickListener(new SignInClickListener(this, target));
        view.setOnTouchListener(new SignInTouchListener(this, target));
    }

    @Override
    public void unbind() {
        MenuActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.llSplash = null;
        target.pbLoadingAd = null;
        target.ivSignIn = null;
        target.llCoins = null;
        target.tvCommonPlay = null;
        target.tvRank = null;
        target.tvSetting = null;

        // Each listener is detached before its view reference is dropped, because each was built
        // with this binding and the activity.
        splashView.setOnClickListener(null);
        splashView = null;
        playView.setOnClickListener(null);
        playView.setOnTouchListener(null);
        playView = null;
        rankView.setOnClickListener(null);
        rankView.setOnTouchListener(null);
        rankView = null;
        settingView.setOnClickListener(null);
        settingView.setOnTouchListener(null);
        settingView = null;
        signInView.setOnClickListener(null);
        signInView.setOnTouchListener(null);
        signInView = null;
    }
}
