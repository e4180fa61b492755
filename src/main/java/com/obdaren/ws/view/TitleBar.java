package com.obdaren.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rumtel.word.search.puzzle.children.R;

import butterknife.ButterKnife;

/**
 * A screen's title bar: a left button, the title and a right button, bound by TitleBar_ViewBinding.
 */
public class TitleBar extends LinearLayout {
    public LinearLayout mLlTitleBar;
    public LinearLayout mLlLeftBar;
    public ImageView mIvLeft;
    public TextView mTvLeft;
    public TextView mTvTitle;
    public LinearLayout mLlRightBar;
    public ImageView mIvRight;
    public TextView mTvRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.title_bar, this);
        ButterKnife.bind(this);
    }
}
