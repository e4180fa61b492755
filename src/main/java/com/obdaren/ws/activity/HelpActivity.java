/*
 * Shows a help screen as a vertical list of fixed entries, each holding a resource id and a type
 * flag that marks it as a title, a text paragraph or an image. setupList fills the list before the
 * adapter is created. A close control finishes the activity and plays a scale animation and a
 * sound on touch.
 */
package com.obdaren.ws.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rumtel.word.search.puzzle.children.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HelpItemAdapter;
import unnamed.HelpItemListener;
import unnamed.ItemAdapter;
import unnamed.AnimUtil;
import unnamed.GameHelper;

public class HelpActivity extends BaseTitleActivity {
    public RecyclerView rvHelp;

    public List<HelpItem> items;
    public ItemAdapter adapter;

    /**
     * The list is created here so it exists before onCreate fills it.
     */
    public HelpActivity() {
        items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        setupList();
    }

    public final void setupList() {
        // initViews runs first so the recycler field is usable, and items are added before the
        // adapter is built, so the adapter starts with all nine entries.
        initViews();
        addItems(items);
        rvHelp.setLayoutManager(new LinearLayoutManager(activity));
        rvHelp.setAdapter(adapter = createAdapter(activity, items));
    }

    /**
     * Public and non-final, so a subclass can supply a different adapter; the item listener is
     * built with this activity.
     */
    public ItemAdapter createAdapter(Activity activity, List<HelpItem> items) {
        return new HelpItemAdapter(this, activity, items, new HelpItemListener(this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
        }
    }

    /**
     * A press grows the button from 1 to 1.2 over 100 ms, and release shrinks it back and plays
     * the click sound; returning false leaves the event to the view, so onClick still fires and
     * finishes the activity.
     */
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.ivClose:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float[] scale = new float[]{1, 1.2f};
                    AnimUtil.scale(view, 100L, null, scale);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    float[] scale = new float[]{1.2f, 1};
                    AnimUtil.scale(view, 100L, null, scale);
                    GameHelper.playSound(R.raw.common_btn, 0.5f);
                }
                break;
        }
        return false;
    }

    /**
     * This order is the display order: three groups, each a title followed by text, with the first
     * two ending in an image and the third in a second paragraph.
     */
    public final void addItems(List<HelpItem> items) {
        items.add(new HelpItem(R.string.help_title_1, 0));
        items.add(new HelpItem(R.string.help_content_1_1, 1));
        items.add(new HelpItem(R.drawable.help_1, 2));
        items.add(new HelpItem(R.string.help_title_2, 0));
        items.add(new HelpItem(R.string.help_content_2_1, 1));
        items.add(new HelpItem(R.drawable.help_2, 2));
        items.add(new HelpItem(R.string.help_title_3, 0));
        items.add(new HelpItem(R.string.help_content_3_1, 1));
        items.add(new HelpItem(R.string.help_content_3_2, 1));
    }

    public static class HelpItem {
        /**
         * A string id for types 0 and 1 and a drawable id for type 2, as the entries in addItems
         * show.
         */
        public int resId;
        // 0: title, 1: content text, 2: image
        public int itemType;

        public HelpItem(int resId, int itemType) {
            this.resId = resId;
            this.itemType = itemType;
        }
    }
}
