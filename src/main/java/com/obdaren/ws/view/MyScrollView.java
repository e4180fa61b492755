/*
 * ScrollView that takes over touch events only for mostly vertical drags, leaving other gestures
 * to its children, and that does not scroll to a WebView child when it gains focus.
 */
package com.obdaren.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public GestureDetector gestureDetector;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(new ScrollListener());
    }

    public MyScrollView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(new ScrollListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every event goes to the detector so it can track the gesture; interception needs both
        // the parent's own decision and a vertical scroll.
        boolean vertical = gestureDetector.onTouchEvent(event);
        return super.onInterceptTouchEvent(event) && vertical;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (focused instanceof WebView) {
            return;
        }
        super.requestChildFocus(child, focused);
    }

    // intercepts only mostly vertical scrolls
    class ScrollListener extends GestureDetector.SimpleOnGestureListener {
        public ScrollListener() {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Vertical distance must exceed horizontal by at least 20 pixels: dx 5, dy 30
            // intercepts, while dx 15, dy 30 does not.
            if (Math.abs(distanceY) >= Math.abs(distanceX) + 20) {
                return true;
            }
            return false;
        }
    }
}
