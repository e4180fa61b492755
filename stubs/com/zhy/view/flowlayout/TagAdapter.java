// Stand-in for the flowlayout library's com.zhy.view.flowlayout.TagAdapter: the items of a TagFlowLayout and their views.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    /** The layout showing this adapter, set by TagFlowLayout.setAdapter. */
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the layout's children from the list as it is now.
     */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuildViews();
    }
}
