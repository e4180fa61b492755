/*
 * RelativeLayout that measures itself and its children as a square whose side is the smaller of
 * the width and height offered by the parent.
 */
package com.obdaren.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelLayout extends RelativeLayout {

    public SquareRelLayout(Context context) {
        super(context);
    }

    public SquareRelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED spec a side becomes 0, so the square collapses to 0.
        int def = RelativeLayout.getDefaultSize(0, widthMeasureSpec);
        int h = RelativeLayout.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(def, h);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        // use the smaller side for both dimensions
        if (width > height) {
            width = height;
        }
        super.onMeasure(width, width);
    }

}
