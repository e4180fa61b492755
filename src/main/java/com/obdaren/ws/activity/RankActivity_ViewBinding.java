/*
 * Binds RankActivity's rvChalenge and llCoins fields from source and forwards ivBack's click and
 * touch events to listener objects. unbind clears the fields and listeners, and throws if called a
 * second time.
 */
package com.obdaren.ws.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rumtel.word.search.puzzle.children.R;

import unnamed.RankBackClickListener;
import unnamed.RankBackTouchListener;
import butterknife.internal.Utils;

public class RankActivity_ViewBinding implements Unbinder {
    public RankActivity target;

    /**
     * Kept only so that unbind can detach the back button's listeners.
     */
    public View ivBackView;

    @SuppressLint("ClickableViewAccessibility")
    public RankActivity_ViewBinding(final RankActivity target, View source) {
        this.target = target;

        View view;
        target.rvChalenge = Utils.findRequiredViewAsType(source, R.id.rvChalenge, "field 'rvChalenge'", RecyclerView.class);
        target.llCoins = Utils.findRequiredViewAsType(source, R.id.llCoins, "field 'llCoins'", LinearLayout.class);
        // ivBack gets listeners but no field in RankActivity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick' and method 'onTouch'");
        ivBackView = view;
        view.setOnClickListener(new RankBackClickListener(this, target));
        view.setOnTouchListener(new RankBackTouchListener(this, target));
    }

    @Override
    public void unbind() {
        RankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChalenge = null;
        target.llCoins = null;

        ivBackView.setOnClickListener(null);
        ivBackView.setOnTouchListener(null);
        ivBackView = null;
    }
}
