/*
 * A PopupWindow made by its Builder: build inflates the layout, sizes the popup, takes focus from
 * cancelable and outside touches from outsideTouchable, gives it a transparent background, then
 * calls the listener once with the popup, a ViewBinder over the layout and the adapter as item.
 * show centres the popup over the anchor's window.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import android.widget.PopupWindow;

/**
 * A popup built from a layout; its listener binds the layout's views once, when it is built.
 */
public class MenuDialog extends PopupWindow {

    public interface MenuListener {
        void onBind(MenuDialog dialog, ViewBinder binder, Object item);
    }

    public MenuDialog(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Shows the popup centred over the window of the given view.
     */
    public void show(View anchor) {
        // Gravity.CENTER with zero offsets places it in the middle of the window holding anchor;
        // the anchor only supplies that window.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static class Builder {
        public final Activity activity;
        public final int layoutId;
        public final MenuListener listener;
        /**
         * Both default to WRAP_CONTENT, so the popup takes the layout's own size unless setSize is
         * called.
         */
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public boolean cancelable = true;
        public boolean outsideTouchable = true;
        public Object adapter;

        public Builder(Activity activity, int layoutId, MenuListener listener) {
            this.activity = activity;
            this.layoutId = layoutId;
            this.listener = listener;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * A cancelable popup closes on back.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Handed to the listener as its item, e.g. a list's adapter.
         */
        public Builder setAdapter(Object adapter) {
            this.adapter = adapter;
            return this;
        }

        public MenuDialog build() {
            View view = View.inflate(activity, layoutId, null);
            MenuDialog dialog = new MenuDialog(view, width, height);
            // A focusable popup receives key events, so back dismisses it; with cancelable false
            // back goes to the activity instead.
            dialog.setFocusable(cancelable);
            dialog.setOutsideTouchable(outsideTouchable);
            // Colour 0 is fully transparent, so only the layout's own backdrop is seen around its
            // content.
            dialog.setBackgroundDrawable(new ColorDrawable(0));
            if (listener != null) {
                // The listener binds the views before the popup is ever shown; a null listener
                // leaves them unbound.
                listener.onBind(dialog, ViewBinder.create(activity, view), adapter);
            }
            return dialog;
        }
    }
}
