/*
 * Binds the help screen's recycler view into HelpActivity and attaches click and touch listeners
 * to the close control, which has no activity field of its own. unbind clears the field, detaches
 * both listeners, and throws if the binding was already released.
 */
package com.obdaren.ws.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rumtel.word.search.puzzle.children.R;

import unnamed.HelpCloseClickListener;
import unnamed.HelpCloseTouchListener;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
    public HelpActivity target;

    public View viewClose;

    @SuppressLint("ClickableViewAccessibility")
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rvHelp, "field 'rvHelp'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick' and method 'onTouch'");
        // Kept here because the close view has no activity field, and unbind needs it to remove
        // both listeners.
        viewClose = view;
        view.setOnClickListener(new HelpCloseClickListener(this, target));
        view.setOnTouchListener(new HelpCloseTouchListener(this, target));
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvHelp = null;

        viewClose.setOnClickListener(null);
        viewClose.setOnTouchListener(null);
        viewClose = null;
    }
}
