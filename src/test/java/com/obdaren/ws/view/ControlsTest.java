/*
 * Tests several custom widgets, each hosted in a FrameLayout on a bare Activity. PickerScroller is
 * checked for drag highlighting, snapping, flings and the centred item, and PullRecyclerView for
 * pull to refresh, load more and empty text. Further tests cover MyScrollView's angle filter,
 * SquareRelLayout's sizing and CommDialog's simple type. drag() builds touch sequences on a shared
 * event clock, and await() sleeps real time while running queued main-looper work, so time-based
 * scrolling can finish before the test checks positions.
 */
package com.obdaren.ws.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdaren.ws.AppTest;
import com.obdaren.ws.dataclass.bean.NameValue;
import com.obdaren.ws.view.pickerview.PickerScroller;
import com.obdaren.ws.view.pullrecyclerview.PullRecyclerView;
import com.rumtel.word.search.puzzle.children.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import unnamed.CommDialog;

import static org.junit.Assert.*;

public class ControlsTest extends AppTest {
    Activity activity;
    FrameLayout root;
    /**
     * Event clock shared across drag() calls and advanced 10 ms per event, so a later drag
     * continues where the last one's time ended.
     */
    long time;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    <V extends View> V show(V view, int width, int height) {
        // Running queued work after adding the view lets layout happen before a test reads sizes
        // or offsets.
        root.addView(view, new FrameLayout.LayoutParams(width, height));
        idle();
        return view;
    }

    /** Down at the first point, moves through the rest, up at the last, 10 ms apart. */
    void drag(View view, int... xy) {
        // xy holds x, y pairs, so it needs an even length of at least 2. For example, (50,180,
        // 50,120, 50,60) gives a down at y 180, moves to 120 and 60, then an up at 60.
        int n = xy.length / 2;
        for (int i = 0; i < n; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // downTime is read before the increment, so each event's downTime is the previous
            // event's time, not the first press's.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, action, xy[2 * i], xy[2 * i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_UP, xy[2 * n - 2], xy[2 * n - 1], 0));
        idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart, about two seconds in all, before asserting.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // PickerScroller: 40 px rows, 5 visible, so the centre slot starts at 80 px.
    PickerScroller picker;
    /**
     * Entries are the id followed by the text, for example "3n3".
     */
    List<String> highlighted = new CopyOnWriteArrayList<>(), selected = new CopyOnWriteArrayList<>();

    PickerScroller picker(int count) {
        // Five visible rows of 40 px make the view 200 px high. The third slot, at 2 × 40 = 80 px,
        // is the centre, and selected text is drawn green.
        picker = new PickerScroller(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.npItemHeight, "40px").addAttribute(R.attr.npVisibleCount, "5")
                .addAttribute(R.attr.npSelectedTextColor, "#ff00ff00").addAttribute(R.attr.npAutoSnap, "true").build());
        ArrayList<NameValue> data = new ArrayList<>();
        // Item i has the name "n" + i and the value "v" + i.
        for (int i = 0; i < count; i++) data.add(new NameValue("n" + i, "v" + i));
        picker.setData(data);
        picker.setOnSelectListener(new PickerScroller.SelectListener() {
            public void onItemSelected(int id, String text) { selected.add(id + text); }
            public void onItemHighlighted(int id, String text) { highlighted.add(id + text); }
        });
        return show(picker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    int top(int item) {
        // A row's position is its base offset plus its current scroll, and it equals 80 when the
        // row fills the centre slot.
        return picker.items.get(item).offsetY + picker.items.get(item).scrollOffset;
    }

    @Test
    public void pickerDragHighlightsAndReleaseSettles() throws Exception {
        picker(12);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        // Moving 40 px up, from 100 to 60, is one row: row 3 replaces row 2 in the centre and is
        // highlighted but not yet selected.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 60, 0));
        assertEquals(80, top(3));
        assertEquals("[3n3]", highlighted.toString());
        picker.draw(new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
        // After drawing, only the centred row uses npSelectedTextColor; the row above keeps opaque
        // black.
        assertEquals(0xff00ff00, picker.items.get(3).textPaint.getColor());
        assertEquals(0xff000000, picker.items.get(2).textPaint.getColor());

        // released 30 px up, between rows: the row coming in is chosen and glides into the slot
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 70, 0));
        // The 250 ms pause before the release keeps the final speed low, so the release snaps
        // rather than flings.
        Thread.sleep(250);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 270, MotionEvent.ACTION_UP, 50, 70, 0));
        assertEquals("[3n3]", selected.toString());
        await(() -> top(3) == 80 && picker.items.get(3).scrollOffset == 0);

        // a drag that the parent takes over ends as a release does
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_DOWN, 50, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 310, MotionEvent.ACTION_MOVE, 50, 70, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 320, MotionEvent.ACTION_CANCEL, 50, 70, 0));
        assertEquals("[3n3, 4n4]", selected.toString());
        assertFalse(picker.dragging);
        await(() -> top(4) == 80 && picker.items.get(4).scrollOffset == 0);
    }

    @Test
    public void pickerFlingScrollsOnAndSettles() throws Exception {
        picker(12);
        // Events 10 ms apart over 120 px make a fast release, which counts as a fling.
        drag(picker, 50, 180, 50, 120, 50, 60);
        // a 120 px flick scrolls five rows on, from row 2 to row 7, and settles there
        await(() -> top(7) == 80 && picker.items.get(7).scrollOffset == 0);
        assertEquals("[7n7]", selected.toString());
    }

    @Test
    public void pickerAnswersForTheCentredItem() {
        picker(12);
        // With 12 rows and five visible, row 2 starts in the centre slot.
        assertEquals(2, picker.getSelectedId());
        assertEquals("n2", picker.getSelectedName());
        assertEquals("v2", picker.getSelectedValue());
        // made in code, with the default seven 50 px rows: the fourth row is centred
        PickerScroller plain = new PickerScroller(activity);
        plain.setData(new ArrayList<>(picker.getData()));
        assertEquals(3, plain.getSelectedId());
        // This replaces the field with an empty picker: the id becomes -1 and the name and value
        // become empty strings.
        picker(0);
        assertEquals(-1, picker.getSelectedId());
        assertEquals("", picker.getSelectedName());
        assertEquals("", picker.getSelectedValue());
    }

    // PullRecyclerView as a vertical layout would inflate it, with three 50 px rows.
    List<String> pulls = new ArrayList<>();

    PullRecyclerView pullList() {
        // Built in code with only an orientation, so onFinishInflate is called by hand as
        // inflation would call it.
        PullRecyclerView list = new PullRecyclerView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.orientation, "vertical").build());
        list.onFinishInflate();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        list.setOnHeaderRefreshListener(view -> pulls.add("refresh"));
        list.setOnFooterRefreshListener(view -> pulls.add("more"));
        // Three 50 px rows fill 150 px of a 400 px list, so the list cannot scroll and any drag
        // reaches the pull handling.
        return show(list, ViewGroup.LayoutParams.MATCH_PARENT, 400);
    }

    @Test
    public void pullDownPastTheHeaderRefreshes() {
        PullRecyclerView list = pullList();
        // A 200 px pull down from y 100 passes the header, fires the refresh listener and shows
        // the refreshing label.
        drag(list, 50, 100, 50, 200, 50, 300);
        assertEquals("[refresh]", pulls.toString());
        assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), list.headerText.getText().toString());
    }

    @Test
    public void pullUpPastTheFooterLoadsMoreWhenEnabled() {
        PullRecyclerView list = pullList();
        // Pulling up 300 px does nothing until pullUpEnabled is set; after that, the same drag
        // loads more.
        drag(list, 50, 350, 50, 250, 50, 50);
        assertEquals("[]", pulls.toString());
        list.pullUpEnabled = true;
        drag(list, 50, 350, 50, 250, 50, 50);
        assertEquals("[more]", pulls.toString());
        assertEquals(activity.getString(R.string.pull_to_refresh_footer_refreshing_label), list.footerText.getText().toString());
    }

    @Test
    public void noDataShowsTheEmptyText() {
        PullRecyclerView list = pullList();
        list.setNoData(true);
        assertTrue(list.emptyView.isShown());
        // The empty text is compared as a fixed string, not a string resource.
        assertEquals("暂无数据", list.emptyView.getText().toString());
    }

    @Test
    public void scrollViewTakesMostlyVerticalDragsOnly() {
        // A clickable 2000 px child in a 400 px viewport can take touches and leaves room to
        // scroll.
        MyScrollView scroll = new MyScrollView(activity);
        View content = new View(activity);
        content.setClickable(true);
        content.setMinimumHeight(2000);
        scroll.addView(content);
        show(scroll, 300, 400);
        // a 45 degree drag stays with the content; a straight one scrolls
        drag(scroll, 100, 300, 130, 270, 160, 240, 190, 210);
        assertEquals(0, scroll.getScrollY());
        drag(scroll, 100, 300, 101, 270, 102, 240, 103, 210);
        assertTrue(scroll.getScrollY() > 0);
    }

    @Test
    public void squareLayoutTakesTheSmallerSide() {
        // A 300 × 200 slot gives a 200 px square; 150 × 250 below gives 150.
        SquareRelLayout square = show(new SquareRelLayout(activity), 300, 200);
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        square.setLayoutParams(new FrameLayout.LayoutParams(150, 250));
        idle();
        assertEquals(150, square.getWidth());
        assertEquals(150, square.getHeight());
    }

    @Test
    public void simpleDialogShowsTitleAndMessage() {
        CommDialog.Builder builder = new CommDialog.Builder(activity, CommDialog.DialogType.TYPE_SIMPLE);
        builder.title = "Rules";
        // The title is set on the builder's field, the message comes from a resource, and the OK
        // button has no listener.
        builder.setMessage(R.string.input_name_hint).setOkButton(R.string.btn_ok, null).create().show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rules", ((TextView) dialog.findViewById(R.id.tvCommDlgTitle)).getText().toString());
        TextView message = dialog.findViewById(R.id.tvCommDlgMessage);
        assertTrue(message.isShown());
        assertEquals(activity.getString(R.string.input_name_hint), message.getText().toString());
        assertFalse(dialog.findViewById(R.id.etCommDlg).isShown());
    }
}
