// Stand-in for the flowlayout library's com.zhy.view.flowlayout.TagFlowLayout: a FlowLayout whose children come from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuildViews();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /**
     * Drops every child and asks the adapter for one view per item, in order.
     */
    @SuppressWarnings("unchecked")
    void rebuildViews() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
