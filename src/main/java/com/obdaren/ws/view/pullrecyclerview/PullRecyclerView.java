/*
 * Concrete pull view whose content is a vertical layout with a hidden empty-state label above a
 * RecyclerView. setAdapter, setLayoutManager and setNoData expose that content, and the view
 * records which list item last asked for a context menu.
 */
package com.obdaren.ws.view.pullrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class PullRecyclerView extends PullBaseView<RecyclerView> {

    public TextView emptyView;
    /**
     * Layout position of the item whose view last opened a context menu.
     */
    public int contextPosition=0;

    public PullRecyclerView(Context context) {
        // Delegates to the two-argument constructor so initView runs even without attributes.
        this(context, null);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LinearLayout createLayout(Context context, AttributeSet attrs) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(context);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        emptyView.setText("暂无数据");
        emptyView.setLayoutParams(params);
        emptyView.setBackgroundColor(Color.WHITE);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        // The RecyclerView receives this view's XML attributes too.
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        // The label must be added first, because the base class takes child 1 as the RecyclerView.
        layout.addView(emptyView);
        layout.addView(recyclerView);
        return layout;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * The base class's edge checks cast this to LinearLayoutManager, so another manager type fails
     * when a pull is tested.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setNoData(Boolean is) {
        if (emptyView != null) {
            // Only the label changes; the list stays visible below it.
            emptyView.setVisibility(is ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        Object tag = originalView.getTag();
        // contextPosition changes only when the tag is a ViewHolder. Otherwise it keeps its
        // last value, which starts at 0.
        if (tag instanceof RecyclerView.ViewHolder) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) tag;
            contextPosition = viewHolder.getLayoutPosition();
        }
        return super.showContextMenuForChild(originalView);
    }
}
