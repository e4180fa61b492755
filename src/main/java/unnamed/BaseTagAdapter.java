/*
 * Narrows FlowLayout's TagAdapter to one abstract hook for subclasses.
 */
package unnamed;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * TagAdapter whose subclasses build each tag's view in createView.
 */
public abstract class BaseTagAdapter<T> extends TagAdapter<T> {

    public BaseTagAdapter(List<T> datas) {
        super(datas);
    }

    /**
     * Each tag request is handed to createView unchanged, so the layout shows whatever view the
     * subclass builds.
     */
    @Override
    public View getView(FlowLayout parent, int position, T item) {
        return createView(parent, position, item);
    }

    public abstract View createView(FlowLayout parent, int position, T item);
}
