/*
 * Looks up a root view's children by resource id once and caches them for later calls. All setters
 * return the binder so calls can be chained, and each one throws if the id is not under the root.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Finds and keeps the views of a dialog or list row by id, and sets them by id.
 */
public class ViewBinder {
    public final Context context;
    public final View root;
    /**
     * Maps each resource id to the view found for it under root.
     */
    public final SparseArray<View> views = new SparseArray<>();

    public ViewBinder(Context context, View root) {
        this.context = context;
        this.root = root;
    }

    public static ViewBinder create(Context context, View root) {
        // A null context falls back to the root view's own context.
        return new ViewBinder(context != null ? context : root.getContext(), root);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A miss searches the root and stores the result. A stored null reads back as a miss, so
        // an id absent from the layout is searched again on every call.
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public ViewBinder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ViewBinder setText(int id, int resId) {
        ((TextView) getView(id)).setText(resId);
        return this;
    }

    public ViewBinder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public ViewBinder setTag(int id, Object tag) {
        getView(id).setTag(tag);
        return this;
    }

    public Object getTag(int id) {
        return getView(id).getTag();
    }

    public ViewBinder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public ViewBinder setOnTouchListener(int id, View.OnTouchListener listener) {
        getView(id).setOnTouchListener(listener);
        return this;
    }

    /**
     * Puts a drawable of the given size beside a text: position 0 left, 1 top, 2 right, 3 bottom.
     */
    public ViewBinder setCompoundDrawable(int id, int resId, int width, int height, int position) {
        // The bounds must be set by hand because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws with the bounds it is given.
        Drawable drawable = context.getResources().getDrawable(resId, null);
        drawable.setBounds(0, 0, width, height);
        // The other three slots stay null, so any drawable set earlier on another side is removed.
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        Drawable[] drawables = new Drawable[4];
        drawables[position] = drawable;
        ((TextView) getView(id)).setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        return this;
    }
}
