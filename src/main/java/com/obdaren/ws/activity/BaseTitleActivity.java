package com.obdaren.ws.activity;

import com.obdaren.ws.view.TitleBar;
import com.rumtel.word.search.puzzle.children.R;

/**
 * A screen that may carry a title bar (a TitleBar with the id titleBar) in its layout.
 */
public class BaseTitleActivity extends BaseActivity {
    public TitleBar titleBar;

    /**
     * Shows the screen's label in its title bar, whose left button leaves the screen.
     */
    public void initTitleBar() {
        titleBar = findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.mTvTitle.setText(getTitle());
            titleBar.mLlLeftBar.setOnClickListener(v -> finish());
        }
    }

    /**
     * Sets up the views that the binding leaves: the title bar.
     */
    public void initViews() {
        initTitleBar();
    }
}
